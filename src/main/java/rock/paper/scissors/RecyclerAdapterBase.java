package rock.paper.scissors;

public abstract class RecyclerAdapterBase  {

    public final AdapterDataObservable observable = new AdapterDataObservable();

    public final int version = 1;

    public RecyclerAdapterBase() {}

    public abstract int count();

    public abstract void writeAt(BaseViewHolder src, int dst);

    public abstract BaseViewHolder newCursor(RecyclerListView parent, int viewType);

    /**
     * Returns 0 for every index unless a subclass overrides it.
     */
    public int sizeFor(int i) {
        return 0;
    }
}
