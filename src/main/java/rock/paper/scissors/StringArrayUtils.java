package rock.paper.scissors;

import java.util.Comparator;

/** String array helpers. */
public final class StringArrayUtils {
    /** Whether the arrays share at least one element, as the comparator judges it. */
    public static boolean hasIntersection(String[] first, String[] second, Comparator<String> comparator) {
        // A null second array counts as empty, but first must not be null. Every pair is checked,
        // so the cost is first.length times second.length.
        if (first.length == 0 || second == null || second.length == 0) {
            return false;
        }
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
