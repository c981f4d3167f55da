package rock.paper.scissors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A card over the game that asks the player (ItemView: title, message, cancel and confirm
 * buttons). The confirm button, the cancel button and a tap beside the card tell onConfirm,
 * onCancel and onClose.
 */
public final class ConfirmDialog extends OverlayDialog {
    public final Lazy holder;
    public DialogCallback onConfirm;
    public DialogCallback onCancel;
    public DialogCallback onClose;

    public ConfirmDialog(HostContext host) {
        super(host);
        // ItemView is built on the first getValue, so constructing the dialog creates no views.
        this.holder = LazyKt.lazy(() -> new ItemView(host));
    }

    @Override
    public OverlayBindingBase getBinding() {
        return (ItemView) holder.getValue();
    }

    @Override
    public void showLayout() {
        // Setting a listener replaces the old one, so showLayout can run again without doubling
        // clicks. The callbacks are read at click time, so fields set afterwards still apply.
        ItemView card = (ItemView) holder.getValue();
        card.rightButton.root.setOnClickListener(v -> tell(onConfirm));
        card.leftButton.root.setOnClickListener(v -> tell(onCancel));
        // A tap on the card stays there; a tap beside it closes.
        card.container.setClickable(true);
        card.rootLayout.setOnClickListener(v -> tell(onClose));
    }

    private void tell(DialogCallback callback) {
        // A null callback makes the click do nothing.
        if (callback != null) {
            callback.onEvent(this);
        }
    }
}
