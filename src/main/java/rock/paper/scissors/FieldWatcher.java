package rock.paper.scissors;

import android.text.Editable;
import android.text.TextWatcher;

/** Field 0 is the name, 1 the ID number: submit is enabled once both hold text. */
public final class FieldWatcher implements TextWatcher {
    public final CertificationDialog dialog;
    public final int field;

    public FieldWatcher(CertificationDialog dialog, int field) {
        this.dialog = dialog;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // field is not consulted: both inputs are checked on every change, so one class serves
        // both fields.
        dialog.submitText.setEnabled(dialog.nameInput.length() > 0 && dialog.idInput.length() > 0);
    }
}
