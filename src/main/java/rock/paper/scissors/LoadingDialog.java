package rock.paper.scissors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A loading card over the game (LoadingIndicatorView: a spinner and its message), shown while a
 * game save is saved or read (ArchiveActionHandler) or a player mod unzips.
 */
public final class LoadingDialog extends OverlayDialog {
    public final Lazy holder;

    public LoadingDialog(HostContext host) {
        super(host);
        // The views are built on first getBinding or showLayout, not with the dialog.
        this.holder = LazyKt.lazy(() -> new LoadingIndicatorView(host));
    }

    @Override
    public OverlayBindingBase getBinding() {
        // The same lazy instance every call, so binding and showLayout share views.
        return (LoadingIndicatorView) holder.getValue();
    }

    @Override
    public void showLayout() {
        // The backdrop takes the taps: what is under it waits.
        ((LoadingIndicatorView) holder.getValue()).rootLayout.setClickable(true);
    }
}
