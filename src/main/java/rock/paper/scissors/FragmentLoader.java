package rock.paper.scissors;

/**
 * Makes fragments from their class names.
 */
public class FragmentLoader {
    public final ClassLoader classLoader;

    public FragmentLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public static Class<?> loadClass(ClassLoader classLoader, String className) throws ClassNotFoundException {
        // Passing false loads the class without running its static initializers; they run when the
        // constructor is first called.
        return Class.forName(className, false, classLoader);
    }

    /** A new fragment of the named class, made with its no-argument constructor. */
    public Object instantiate(String className) {
        try {
            // Needs a public no-argument constructor. A missing constructor or one that throws
            // ends as IllegalStateException.
            return loadClass(this.classLoader, className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + className, e);
        }
    }
}
