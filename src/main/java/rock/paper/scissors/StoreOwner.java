package rock.paper.scissors;

public interface StoreOwner {
    StoreProvider getViewModelStore();
}
