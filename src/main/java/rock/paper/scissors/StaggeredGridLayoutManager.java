package rock.paper.scissors;

import androidx.recyclerview.widget.OrientationHelper;

/**
 * What a Span reads of its staggered-grid layout: the helper that measures views along the span
 * and whether the layout runs reversed. (androidx's own layout manager keeps these two
 * package-private.)
 */
public final class StaggeredGridLayoutManager {
    public final OrientationHelper mPrimaryOrientation;
    public final boolean mReverseLayout;

    /**
     * Both values are fixed at construction, so a Span sees a change only through a new instance.
     */
    public StaggeredGridLayoutManager(OrientationHelper primaryOrientation, boolean reverseLayout) {
        this.mPrimaryOrientation = primaryOrientation;
        this.mReverseLayout = reverseLayout;
    }
}
