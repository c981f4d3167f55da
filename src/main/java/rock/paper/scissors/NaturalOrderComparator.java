package rock.paper.scissors;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/** Compares Comparables in their natural order; reversing it gives ReverseComparator. */
public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator instance = new NaturalOrderComparator();

    @Override
    public int compare(Object first, Object second) {
        // A value that is not Comparable fails here with ClassCastException; a null passes the
        // cast and fails at the check below.
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public Comparator reversed() {
        return ReverseComparator.instance;
    }
}
