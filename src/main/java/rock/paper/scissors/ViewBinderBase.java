package rock.paper.scissors;

import android.view.View;

import java.util.ArrayList;

/**
 * Binds a listener to a view and keeps it in a list of live binders until unbind. It remembers
 * whether the view's window last had focus.
 */
public abstract class ViewBinderBase {
    public final Object view;
    public final ArrayList binders;
    public boolean hasWindowFocus;

    public ViewBinderBase(View view, ArrayList binders) {
        this.view = view;
        this.binders = binders;
        // Registers itself during construction, before a subclass's fields are set; the list keeps
        // creation order.
        binders.add(this);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasWindowFocus = hasFocus;
    }

    public void unbind() {
        // Removes the first entry equal to this binder.
        binders.remove(this);
    }
}
