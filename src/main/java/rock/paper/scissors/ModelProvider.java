package rock.paper.scissors;

import java.util.Map;

/**
 * Gives an owner's view model under a key: the one it keeps, or a new one from the factory, which
 * it then keeps.
 */
public final class ModelProvider {
    public final ViewModelOwner owner;
    public final InitializerFactory factory;

    public ModelProvider(ViewModelOwner owner, InitializerFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> modelClass, String key) {
        Map<String, Object> store = this.owner.getModelStore();
        Object model = store.get(key);
        // A model of another class under this key is replaced, not returned. isInstance is false
        // for null, so a missing key makes a new model.
        if (modelClass.isInstance(model)) {
            return (T) model;
        }
        model = this.factory.create(modelClass);
        store.put(key, model);
        return (T) model;
    }
}
