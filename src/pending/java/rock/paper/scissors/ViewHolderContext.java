package rock.paper.scissors;

public final class ViewHolderContext extends HolderBase {
    public final BaseRowView holder;

    public ViewHolderContext(BaseRowView baseRowView) {
        // The base holder wraps the row's item view, while the row itself stays reachable through
        // holder.
        super(baseRowView.getItemView());
        this.holder = baseRowView;
    }
}
