package rock.paper.scissors;

/**
 * Has a ModelStore that getViewModelStore hands out.
 */
public interface StoreOwner {
    ModelStore getViewModelStore();
}
