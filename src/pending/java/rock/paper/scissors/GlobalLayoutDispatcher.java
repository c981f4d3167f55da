package rock.paper.scissors;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Global layout listener whose reaction depends on the kind of target it was created for.
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // The kind picks the target's cast, so the target must be of the type its kind expects or
        // a ClassCastException is thrown.
        switch (kind) {
            case 0:
                AnchorPopup popup = (AnchorPopup) target;
                if (popup.isEnabled()) {
                    // Only the first item's dismissed flag decides whether any item is refreshed;
                    // an empty list does nothing.
                    if (popup.items.size() > 0 && !((PopupItem) popup.items.get(0)).result.dismissed) {
                        View view = popup.anchorView;
                        // A missing or hidden anchor dismisses the popup instead of refreshing
                        // items against a view that is not shown.
                        if (view == null || !view.isShown()) {
                            popup.dismiss();
                        } else {
                            for (PopupItem item : (ArrayList<PopupItem>) popup.items) {
                                item.result.refresh();
                            }
                        }
                    }
                }
                break;
            case 1:
                SheetPopup popup1 = (SheetPopup) target;
                if (popup1.isEnabled()) {
                    if (!popup1.items.dismissed) {
                        View view = popup1.anchorView;
                        if (view == null || !view.isShown()) {
                            popup1.dismiss();
                        } else {
                            popup1.items.refresh();
                        }
                    }
                }
                break;
            case 2:
                PopupSpinner spinner = (PopupSpinner) target;
                // The popup is shown only when not already showing, so repeated layout passes do
                // not show it twice.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = ViewTextCompat.getTextDirection(spinner);
                    int textAlignment = ViewTextCompat.getTextAlignment(spinner);
                    spinner.popup.show(textDirection, textAlignment);
                }

                // The listener is registered again on every pass; the observer can be null, so it
                // is checked first.
                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer != null) {
                    ViewTreeObserverUtils.addListener(observer, this);
                }
                break;
            case 3:

                VisibilityPopup visit = (VisibilityPopup) target;
                View view = visit.view;

                WeakHashMap weakHashMap = VisibilityCache.cache;
                // Visible only when attached and some part of the view lies on screen; the visible
                // rect is written into the popup's visibleRect.
                boolean visible = ViewStateHelper.isAttachedToWindow(view) && view.getGlobalVisibleRect(visit.visibleRect);

                // Show if inside bounds. Hide otherwise.
                if (!visible) {
                    visit.dismiss();
                } else {
                    visit.show();
                    visit.refresh();
                }
                break;
            default:
                PopupDialogB popupDilaogB = (PopupDialogB) target;
                View view1 = popupDilaogB.anchorView;
                RuntimeUtils.checkNotNull(view1);
                // The listener removes itself first so that this runs only once per registration;
                // the anchor must be non-null.
                view1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DeferredDismissTask task = new DeferredDismissTask(popupDilaogB, null);
                RuntimeUtils.launch(popupDilaogB.handler, 0, task, 3);
                break;
        }
    }
}
