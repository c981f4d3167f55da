package rock.paper.scissors;

/**
 * The popup window a MenuPopupHelper shows its menu in.
 */
public abstract class MenuPopup {
    public abstract void setCallback(MenuCallback callback);

    /**
     * MenuPopupHelper calls this only when it has a popup.
     */
    public abstract void dismiss();
}
