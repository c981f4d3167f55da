package rock.paper.scissors;

/**
 * The attributes of a fragment tag, in the order they are read: class name, id, tag.
 */
public final class FragmentAttrs {
    /**
     * Indices into this array follow this order: 0 name, 1 id, 2 tag.
     */
    public static final int[] ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    private FragmentAttrs() {
    }
}
