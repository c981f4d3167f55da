package rock.paper.scissors;

/** Told about a dialog's events. */
public interface DialogCallback {
    /**
     * Gets the dialog itself, so one callback can serve several dialogs.
     */
    void onEvent(BaseDialog dialog);
}
