package rock.paper.scissors;

import android.view.View;

/** A text input registered with a WindowHolder; two are the same when they hold the same view. */
public final class FocusableInput {
    public final View view;

    public FocusableInput(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FocusableInput && ((FocusableInput) other).view == view;
    }

    @Override
    public int hashCode() {
        // Identity hash of the view, to agree with equals, which compares views by reference.
        return System.identityHashCode(view);
    }
}
