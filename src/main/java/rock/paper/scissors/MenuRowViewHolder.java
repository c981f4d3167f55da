package rock.paper.scissors;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One menu row: RecyclerView sees only the row's root layout, and binding reaches the row through
 * holder.
 */
public final class MenuRowViewHolder extends RecyclerView.ViewHolder {
    public final BaseRowView holder;

    public MenuRowViewHolder(BaseRowView baseRowView) {
        // The base holder wraps the row's item view, while the row itself stays reachable through
        // holder.
        super(baseRowView.getRootLayout());
        this.holder = baseRowView;
    }
}
