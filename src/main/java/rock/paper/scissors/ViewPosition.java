/*
 * Records the left and top offsets of the view held by a ViewRef, relative to its parent.
 */
package rock.paper.scissors;

import android.view.View;

public final class ViewPosition {
    public int top;
    public int left;

    public void capture(ViewRef viewRef) {
        View view = viewRef.view;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
