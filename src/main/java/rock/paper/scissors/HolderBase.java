package rock.paper.scissors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row's view holder, as the item animations see it.
 */
public abstract class HolderBase extends RecyclerView.ViewHolder {
    /**
     * RecyclerView.ViewHolder rejects a null itemView, so the row's view must exist.
     */
    public HolderBase(View itemView) {
        super(itemView);
    }
}
