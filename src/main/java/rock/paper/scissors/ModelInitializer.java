package rock.paper.scissors;

/**
 * Makes the view model of one class, through its no-argument constructor.
 */
public final class ModelInitializer {
    public final Class<?> clazz;

    public ModelInitializer(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Object create() {
        try {
            // A missing no-argument constructor, an abstract class, an inaccessible constructor or
            // one that throws all end in IllegalStateException.
            return this.clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an instance of " + this.clazz, e);
        }
    }
}
