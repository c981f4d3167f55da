package rock.paper.scissors;

/** Collects a cursor's elements into a list (kind 0) or an ordered set (any other kind). */
public final class ListOrSetCollector extends ElementCollector {
    /**
     * 0 collects into a list; every other value, negative too, an ordered set.
     */
    public final int kind;

    public ListOrSetCollector(Converter converter, int kind) {
        super(converter);
        this.kind = kind;
    }

    @Override
    public Object convert(Cursor cursor) {
        return collect(cursor);
    }
}
