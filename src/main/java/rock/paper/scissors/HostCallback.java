package rock.paper.scissors;

/** Told when a menu switches between its action-bar and overflow modes. */
public interface HostCallback {
    /**
     * Passed the menu that switched, so one callback can serve several menus.
     */
    void onModeChanged(MenuBuilder menu);
}
