/*
 * Orders Comparable values in descending order by swapping the operands, and is exposed as one
 * shared instance.
 */
package rock.paper.scissors;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class ReverseComparator implements Comparator {
    public static final ReverseComparator instance;

    @Override
    public int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // The swap gives descending order: compare(1, 2) calls 2.compareTo(1), which is positive,
        // so 2 sorts first.
        return b.compareTo(a);
    }


    @Override
    public Comparator reversed() {
        return NaturalOrderComparator.instance;
    }

    static {
        instance = new ReverseComparator();
    }
}
