package rock.paper.scissors;

/**
 * The plan of a downloaded mod, kept as an int the way the entity holds it: its ordinal + 1, with
 * 0 for no value. The database stores the ordinal. An instance is the DAO's converter.
 */
public final class PlanState {
    /** Unzipped and recorded. */
    public static final int INSTALLED = 1;
    /** Downloaded, still to be unzipped: the start resumes these. */
    public static final int UNCOMPRESS = 2;

    private static final String[] NAMES = {"INSTALLED", "UNCOMPRESS"};

    public static void validate(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static int hash(int value) {
        // 0 hashes to 0; INSTALLED gives NAMES[0].hashCode(), the hash of its enum name.
        return value == 0 ? 0 : NAMES[value - 1].hashCode();
    }

    public static String toStateName(int value) {
        // Values below 0 or above 2 index past NAMES and throw ArrayIndexOutOfBoundsException.
        return value == 0 ? "null" : NAMES[value - 1];
    }
}
