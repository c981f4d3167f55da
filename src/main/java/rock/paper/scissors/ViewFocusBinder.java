/*
 * Binds a view to window-focus events; unbinding runs the base class cleanup first, then detaches
 * this listener from the view's tree observer so it stops receiving focus changes.
 */
package rock.paper.scissors;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * A {@link ViewBinderBase} subclass that listens for window focus changes.
 */
public final class ViewFocusBinder extends ViewBinderBase implements ViewTreeObserver.OnWindowFocusChangeListener {

    public ViewFocusBinder(View view, ArrayList binders) {
        super(view, binders);
    }

    @Override
    public final void unbind() {
        super.unbind();

        ((View)this.view).getViewTreeObserver().removeOnWindowFocusChangeListener(this);
    }
}
