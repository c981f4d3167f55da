/*
 * Routes a click by kind. Kind 0 sends message 1, carrying the holder's item, to the holder's
 * handler. Any other kind collapses the toolbar's expanded action view, if there is one.
 */
package rock.paper.scissors;

import android.view.View;

/**
 * Click listener shared by several views; {@code kind} selects the action.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object receiver;

    @Override
    public final void onClick(View view) {
        int id = this.kind;
        Object receiver = this.receiver;
        switch (id) {
            case 0: {
                ListHolder listHolder = (ListHolder)receiver;
                listHolder.handler.obtainMessage(1, listHolder.item).sendToTarget();
                return;
            }
            default: 
        }
        // Every kind other than 0 casts the receiver to Toolbar, so the receiver must be one.
        ExpandedItemPresenter presenter = ((Toolbar)receiver).mExpandedMenuPresenter;
        ExpandableMenuItem item = (presenter == null) ? null : presenter.expandedItem;
        if (item == null) return;
        item.collapseActionView();
    }

    public ClickDispatcher(int id, Object receiver) {
        this.kind = id;
        this.receiver = receiver;
    }
}
