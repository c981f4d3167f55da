package rock.paper.scissors;

import android.view.View;

/**
 * Click listener shared by several views; {@code $id} selects the action.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int $id;
    public final Object $receiver;

    @Override
    public final void onClick(View view) {
        int n = this.$id;
        Object object2 = this.$receiver;
        switch (n) {
            case 0: {
                ListHolder listHolder = (ListHolder)object2;
                // Sends message code 1 with the holder's item to the holder's handler.
                listHolder.handler.obtainMessage(1, listHolder.item).sendToTarget();
                return;
            }
            default: 
        }
        // Any other id expects a Toolbar receiver and collapses its expanded action view, if there
        // is one.
        ExpandedItemPresenter presenter = ((Toolbar)object2).mExpandedMenuPresenter;
        ExpandableMenuItem item = (presenter == null) ? null : presenter.expandedItem;
        if (item == null) return;
        item.collapseActionView();
    }

    public ClickDispatcher(int n, Object object) {
        this.$id = n;
        this.$receiver = object;
    }
}
