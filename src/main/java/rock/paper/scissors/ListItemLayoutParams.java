package rock.paper.scissors;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The layout parameters of a list item that the holders add their own fields to. */
public class ListItemLayoutParams extends RecyclerView.LayoutParams {
    /**
     * Without sizes, the item wraps its content in both directions.
     */
    public ListItemLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ListItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
