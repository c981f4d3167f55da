package rock.paper.scissors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder a RecyclerAdapterBase creates and binds.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * itemView must not be null; RecyclerView.ViewHolder rejects a null view.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
