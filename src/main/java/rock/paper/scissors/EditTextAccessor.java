package rock.paper.scissors;

import android.widget.EditText;

/**
 * Gives an InputNode access to the edit text it was built for.
 */
public final class EditTextAccessor {
    /**
     * Fixed at construction; this accessor never points at another edit text.
     */
    public final EditText editText;

    public EditTextAccessor(EditText editText) {
        this.editText = editText;
    }
}
