package rock.paper.scissors;

/** Holds the dialog a list dialog's items act on. */
public class DialogBuilder {
    /**
     * Null until assigned; items that act before then have no dialog.
     */
    public ClosableDialog dialog;
}
