/*
 * Gives DiffUtil the sizes of an old and a new instruction list and compares their entries by
 * position. Two entries count as the same item when their names match, and as unchanged when the
 * whole items are equal.
 */
package rock.paper.scissors;

import androidx.recyclerview.widget.DiffUtil;

import com.solvoza.mod.dialog.instruction.InstructionItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstructionDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;

    public InstructionDiffCallback(List oldList, List newList) {
        super();
        // Null lists are rejected here with an exception rather than failing later inside
        // DiffUtil.
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Each element is cast to InstructionItem, so a list holding any other type fails with a
        // ClassCastException. Names are compared null-safely, so two null names match.
        return Intrinsics.areEqual(((InstructionItem) oldList.get(oldItemPosition)).name, ((InstructionItem) newList.get(newItemPosition)).name);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Relies on the items' equals, so content changes are detected only as far as equals
        // covers them.
        return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
    }
}
