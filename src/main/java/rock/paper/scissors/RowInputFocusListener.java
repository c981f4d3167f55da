package rock.paper.scissors;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Kind 0: while a menu row's text input has the focus, its dialog's window takes key input and
 * the keyboard is shown; when the focus goes, the window gives input back to the game.
 */
public final class RowInputFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final WindowHolder holder;

    public RowInputFocusListener(int kind, WindowHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            holder.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            keyboard.showSoftInput(view, 0);
        } else {
            holder.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
