package rock.paper.scissors;

public abstract class ResourceBase  {

    public final StateHolder stateHolder = new StateHolder();

    public final int version = 1;

    public ResourceBase() {}

    public abstract int count();

    public abstract void writeAt(BaseViewHolder src, int dst);

    public abstract BaseViewHolder newCursor(SortTarget parent, int viewType);

    /**
     * Returns 0 for every index unless a subclass overrides it.
     */
    public int sizeFor(int i) {
        return 0;
    }
}
