package rock.paper.scissors;

/** The menu that a menu item opens. */
public class SubMenuBuilder extends MenuBuilder {
    /** The item that opens this submenu. */
    public final ParentItem item;

    /**
     * A submenu that no item opens: item stays null.
     */
    public SubMenuBuilder() {
        this(null);
    }

    public SubMenuBuilder(ParentItem item) {
        this.item = item;
    }

    /** A menu item that can open a submenu. */
    public interface ParentItem {
        /** True when the item is shown as a button with its own view to anchor the submenu. */
        boolean hasAnchor();
    }
}
