package rock.paper.scissors;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderContext extends RecyclerView.ViewHolder {
    public final BaseRowView holder;

    public ViewHolderContext(BaseRowView baseRowView) {
        // The base holder wraps the row's item view, while the row itself stays reachable through
        // holder.
        super(baseRowView.getRootLayout());
        this.holder = baseRowView;
    }
}
