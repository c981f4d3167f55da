package rock.paper.scissors;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view a RecyclerAdapterBase's rows are created for.
 */
public class RecyclerListView extends RecyclerView {
    public RecyclerListView(Context context) {
        super(context);
    }
}
