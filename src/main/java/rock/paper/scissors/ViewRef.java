package rock.paper.scissors;

import android.view.View;

/** A reference to the view that an item is shown in. */
public class ViewRef {
    public final View view;

    public ViewRef(View view) {
        // Fixed at construction; a rebound item needs a new ViewRef.
        this.view = view;
    }
}
