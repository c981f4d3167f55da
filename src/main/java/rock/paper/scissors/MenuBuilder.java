package rock.paper.scissors;

/**
 * A menu's items and state.
 */
public abstract class MenuBuilder {
    /** Closes the menu; allMenusAreClosing also closes the menus it was opened from. */
    public abstract void close(boolean allMenusAreClosing);
}
