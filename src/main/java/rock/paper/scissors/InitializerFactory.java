package rock.paper.scissors;

/**
 * Makes view models with the initializer given for their class.
 */
public final class InitializerFactory {
    public final ModelInitializer[] initializers;

    public InitializerFactory(ModelInitializer... initializers) {
        this.initializers = initializers;
    }

    public Object create(Class<?> modelClass) {
        for (ModelInitializer initializer : this.initializers) {
            // The class must match exactly: a subclass or superclass of the registered class does
            // not match. The first matching initializer wins.
            if (initializer.clazz == modelClass) {
                return initializer.create();
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
