package rock.paper.scissors;

import android.view.ActionMode;

/** Told when an action mode it started has ended. */
public interface ActionModeCallback {
    /**
     * mode is the action mode that has just ended.
     */
    void onDestroyActionMode(ActionMode mode);
}
