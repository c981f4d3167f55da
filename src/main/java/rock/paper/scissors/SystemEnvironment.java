/*
 * Holds process-wide constants and shared helper objects in static fields, all set once when the
 * class is first loaded. Callers reach them either directly or through the static getters, which
 * just return the stored fields.
 */
package rock.paper.scissors;

import java.util.concurrent.Executors;

public abstract class SystemEnvironment {
    public static final char[] alphabetChars = {86, 68, 73, 87, 69, 65};
    /**
     * Both separators are read once from system properties at class load, so later changes to
     * those properties are not seen here.
     */
    public static final String fileSeparator = System.getProperty("file.separator");
    public static final String lineSeparator = System.getProperty("line.separator");
    public static final EnvironmentHelper helper = new EnvironmentHelper();
    public static final Registry backgroundRunner;

    static {
        // The executor is created but never kept.
        Executors.newSingleThreadExecutor();
        // A final static field with no initializer must be assigned exactly once in a static
        // block, so this assignment cannot move elsewhere.
        backgroundRunner = new Registry();
    }

    public static EnvironmentHelper getHelper() {
        return helper;
    }

    public static Registry getBackgroundRunner() {
        return backgroundRunner;
    }

    public static String getFileSeparator() {
        return fileSeparator;
    }

    public static String getLineSeparator() {
        return lineSeparator;
    }
}
