package rock.paper.scissors;

/** A menu item whose action view can be expanded in place. */
public interface ExpandableMenuItem {
    /** Collapses the item's action view; false when nothing handled it. */
    boolean collapseActionView();
}
