package rock.paper.scissors;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view a ResourceBase's rows are created for.
 */
public class SortTarget extends RecyclerView {
    public SortTarget(Context context) {
        super(context);
    }
}
