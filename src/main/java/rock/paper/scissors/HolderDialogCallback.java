package rock.paper.scissors;

/** The cancel of a card dialog (kind 1): the card closes and nothing else happens. */
public final class HolderDialogCallback implements DialogCallback {
    public final BaseDialog dialog;
    public final int kind;
    public final ItemView holder;

    public HolderDialogCallback(BaseDialog dialog, int kind, ItemView holder) {
        this.dialog = dialog;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onEvent(BaseDialog shown) {
        // Dismisses the dialog given at construction, whichever dialog the event reports.
        dialog.dismiss();
    }
}
