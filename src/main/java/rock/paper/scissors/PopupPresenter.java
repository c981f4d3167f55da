package rock.paper.scissors;

import android.view.View;

/** Shows a menu's items in a bar and the rest in an overflow popup that it opens on request. */
public class PopupPresenter {
    public final MenuBuilder host;
    public View menuView;
    /** The overflow popup last shown. */
    public OverflowPopup shownPopup;
    /** The open request waiting to run, if any. */
    public Runnable pendingOpen;

    public PopupPresenter(MenuBuilder host) {
        this.host = host;
    }
}
