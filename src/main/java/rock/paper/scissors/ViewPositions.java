package rock.paper.scissors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The adapter position of a list item's view, from its layout parameters. */
public final class ViewPositions {
    public static int positionOf(View view) {
        // Throws ClassCastException unless the view is a RecyclerView child. Layout position can
        // differ from adapter position while adapter changes are pending.
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }
}
