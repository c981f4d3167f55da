package rock.paper.scissors;

/** Keeps the menu item whose action view a toolbar shows expanded, if any. */
public class ExpandedItemPresenter {
    /**
     * Starts null, meaning that no item is expanded.
     */
    public ExpandableMenuItem expandedItem;
}
