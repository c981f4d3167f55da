package rock.paper.scissors;

/** The close of a card dialog, a tap beside its card (kind 0): the card closes. */
public final class SimpleDialogCallback implements DialogCallback {
    public final BaseDialog dialog;
    public final int kind;

    public SimpleDialogCallback(BaseDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onEvent(BaseDialog shown) {
        dialog.dismiss();
    }
}
