package rock.paper.scissors;

import android.view.View;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects one of the dialog's flows, chosen by index, and applies each value to the dialog's
 * views or rows.
 */
public final class InstructionDialogCollector implements FlowCollector {
    public final int index;
    public final InstructionDialog holder;

    public InstructionDialogCollector(InstructionDialog holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    /**
     * Index 0 drives the header pair (searchRow or titleRow); any other index drives the body pair
     * (noMatchView or commandList). Exactly one view of the pair is visible.
     */
    public Unit applyVisibility(boolean selected) {
        switch (index) {
            case 0:
                if (selected) {
                    holder.getBinding().searchRow.setVisibility(View.VISIBLE);
                    holder.getBinding().titleRow.setVisibility(View.GONE);
                } else {
                    holder.getBinding().searchRow.setVisibility(View.GONE);
                    holder.getBinding().titleRow.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            default:
                // True means nothing matches, so the hint takes the list's place.
                if (selected) {
                    holder.getBinding().commandList.setVisibility(View.GONE);
                    holder.getBinding().noMatchView.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().commandList.setVisibility(View.VISIBLE);
                    holder.getBinding().noMatchView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        // Index 0 and 1 expect a Boolean and only toggle views; every other index expects the
        // filtered item list.
        switch (index) {
            case 0:
                // A value that is not a Boolean throws ClassCastException, and null throws
                // NullPointerException when it is unboxed.
                applyVisibility((Boolean) o);
                return Unit.INSTANCE;
            case 1:
                applyVisibility((Boolean) o);
                return Unit.INSTANCE;
            default:
                // This is index 2 in the dialog; any index other than 0 and 1 comes here.
                List list = (List) o;
                InstructionAdapter adapter = holder.adapter;
                // A null list fails here, before the adapter is touched.
                Intrinsics.checkNotNullParameter(list, "filtered");
                // The diff must be computed against the old items before the list is replaced, or
                // it would compare the new list with itself.
                InstructionDiffCallback callback = new InstructionDiffCallback(adapter.items, list);
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
                List target = adapter.items;
                // Items are replaced in place so the adapter keeps the same list instance.
                target.clear();
                target.addAll(list);
                // Updates are dispatched only after the items hold the new contents, so the
                // adapter reads the new data when notified.
                result.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                // Never suspends: it returns Unit once the views and rows are updated.
                return Unit.INSTANCE;
        }
    }
}
