package rock.paper.scissors;

import java.util.Comparator;

/** Strings in their natural order. */
public final class NaturalOrder {
    /**
     * Throws a NullPointerException when either string compared is null.
     */
    public static final Comparator<String> COMPARATOR = Comparator.naturalOrder();
}
