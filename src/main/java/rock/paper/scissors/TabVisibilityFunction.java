package rock.paper.scissors;

import android.view.View;

import java.util.List;

public final class TabVisibilityFunction implements ValueCollector {
    public final int index;
    public final ItemListScreen holder;

    public TabVisibilityFunction(ItemListScreen holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    /**
     * Index 0 drives the primary on/off pair; any other index drives the secondary pair. Exactly
     * one view of the pair is visible.
     */
    public VoidResult applyVisibility(boolean selected) {
        switch (index) {
            case 0:
                if (selected) {
                    holder.getBinding().primaryOnView.setVisibility(View.VISIBLE);
                    holder.getBinding().primaryOffView.setVisibility(View.GONE);
                } else {
                    holder.getBinding().primaryOnView.setVisibility(View.GONE);
                    holder.getBinding().primaryOffView.setVisibility(View.VISIBLE);
                }
                return VoidResult.INSTANCE;
            default:
                if (selected) {
                    holder.getBinding().secondaryOffView.setVisibility(View.GONE);
                    holder.getBinding().secondaryOnView.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().secondaryOffView.setVisibility(View.VISIBLE);
                    holder.getBinding().secondaryOnView.setVisibility(View.GONE);
                }
                return VoidResult.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object o, Continuation continuation) {
        // Index 0 and 1 expect a Boolean and only toggle views; every other index expects the
        // filtered item list.
        switch (index) {
            case 0:
                applyVisibility((Boolean) o);
                return VoidResult.INSTANCE;
            case 1:
                applyVisibility((Boolean) o);
                return VoidResult.INSTANCE;
            default:
                List list = (List) o;
                ItemListAdapter adapterOperation = holder.adapter;
                Intrinsics.checkNotNullParameter(list, "filtered");
                // The diff must be computed against the old items before the list is replaced, or
                // it would compare the new list with itself.
                ItemDiffCallback callback = new ItemDiffCallback(adapterOperation.items, list);
                DiffOutcome result = ListDiffer.calculateDiff(callback);
                List target = adapterOperation.items;
                // Items are replaced in place so the adapter keeps the same list instance.
                target.clear();
                target.addAll(list);
                // Updates are dispatched only after the items hold the new contents, so the
                // adapter reads the new data when notified.
                result.dispatchUpdatesTo(new AdapterUpdateCallback(adapterOperation));
                return VoidResult.INSTANCE;
        }
    }
}
