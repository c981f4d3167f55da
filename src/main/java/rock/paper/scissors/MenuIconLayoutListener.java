package rock.paper.scissors;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;


/**
 * Places the menu's icon (MenuIconPlacer) once its anchor view has been laid out.
 */
public final class MenuIconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Only the default branch exists, so every kind is handled as a MenuIconDialog target.
     */
    public final int kind;
    public final Object target;

    public MenuIconLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // The kind picks the target's cast, so the target must be of the type its kind expects or
        // a ClassCastException is thrown.
        switch (kind) {
            default:
                MenuIconDialog dialog = (MenuIconDialog) target;
                View anchor = dialog.anchorView;
                Intrinsics.checkNotNull(anchor);
                // The listener removes itself first so that this runs only once per registration;
                // the anchor must be non-null.
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Placing runs after the removal, so a layout pass that the placing itself causes
                // does not run this listener again.
                new MenuIconPlacer(dialog).execute();
                break;
        }
    }
}
