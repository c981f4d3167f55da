package rock.paper.scissors;

import androidx.recyclerview.widget.RecyclerView;

/** The view holder of one row of the command list. */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public final InstructionItemViews views;

    /**
     * The row's root view becomes the holder's itemView.
     */
    public ItemHolder(InstructionItemViews views) {
        super(views.root);
        this.views = views;
    }
}
