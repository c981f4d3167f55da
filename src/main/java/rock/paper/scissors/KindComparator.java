/*
 * Orders objects in one of several ways, chosen by the integer kind passed to the constructor.
 * Each call to compare casts both arguments to the type its branch expects, so objects of any
 * other type make it throw ClassCastException. Kinds 3 and 4 behave the same, as do kinds 2 and 5;
 * any kind outside 0 to 6 compares strings.
 */
package rock.paper.scissors;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.mod.core.moduiconfig.ModuleConfig;
import java.lang.reflect.Constructor;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class KindComparator implements Comparator {
    /**
     * Selects the switch branch used by every compare call; it is fixed after construction.
     */
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        int orderCmp = 0;
        int cmp = 1;
        switch (this.kind) {
            case 0:
                RankedItem rankedA = (RankedItem) a;
                RankedItem rankedB = (RankedItem) b;
                // Ascending by rank: ranks 3 and 5 give -2, so the first item sorts ahead.
                return rankedA.rank - rankedB.rank;
            case 1:
                // Entries with a target first, then active ones, then higher priority, then lower order.
                SortableEntry entryA = (SortableEntry) a;
                SortableEntry entryB = (SortableEntry) b;
                RecyclerView targetA = entryA.target;
                RecyclerView targetB = entryB.target;
                if ((targetA == null) != (targetB == null)) {
                    if (targetA != null) {
                        cmp = -1;
                    }
                } else if (entryA.active != entryB.active) {
                    cmp = entryA.active ? -1 : 1;
                } else {
                    // The operands are reversed so that higher priority sorts first: priorities 5
                    // and 2 give -3, putting entryA ahead.
                    int priorityCmp = entryB.priority - entryA.priority;
                    if (priorityCmp == 0) {
                        // When priorities tie, entries go in ascending order; equal order gives 0.
                        int orderDiff = entryA.order - entryB.order;
                        if (orderDiff != 0) {
                            orderCmp = orderDiff;
                        }
                        return orderCmp;
                    }
                    cmp = priorityCmp;
                }
                return cmp;
            case 2:
                Comparable first = (Comparable) a;
                Comparable second = (Comparable) b;
                return first.compareTo(second);
            case 3:
                // Ascending by item index; Intrinsics.compare returns -1, 0 or 1.
                return Intrinsics.compare(((ModuleConfig) a).getItemIndex(), ((ModuleConfig) b).getItemIndex());
            case 4:
                return Intrinsics.compare(((ModuleConfig) a).getItemIndex(), ((ModuleConfig) b).getItemIndex());
            case 5:
                Comparable comparableA = (Comparable) a;
                Comparable comparableB = (Comparable) b;
                return comparableA.compareTo(comparableB);
            case 6:
                // The arguments are swapped so that constructors with more parameters sort first.
                return Intrinsics.compare(((Constructor) b).getParameterTypes().length,
                        ((Constructor) a).getParameterTypes().length);
            default:
                String name1 = (String) a;
                String name2 = (String) b;
                Intrinsics.checkNotNullParameter(name1, "a");
                Intrinsics.checkNotNullParameter(name2, "b");
                // The first four characters are skipped.
                int len = Math.min(name1.length(), name2.length());
                // Only positions from 4 up to the shorter length are compared. For "ab12x" and
                // "cd12y", index 4 gives 'x' < 'y', so the result is -1. Strings shorter than five
                // characters are ordered by length alone.
                for (int index = 4; index < len; index++) {
                    char c1 = name1.charAt(index);
                    char c2 = name2.charAt(index);
                    if (c1 != c2) {
                        return Intrinsics.compare(c1, c2) < 0 ? -1 : 1;
                    }
                }
                // When every compared character matches, the shorter string sorts first, and the
                // result is reduced to -1, 0 or 1.
                int result = name1.length() - name2.length();
                return result == 0 ? 0 : result < 0 ? -1 : 1;
        }
    }
}
