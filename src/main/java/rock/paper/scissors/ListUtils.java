package rock.paper.scissors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    /** An unmodifiable copy of the list. */
    public static List toList(List list) {
        // The copy stops later changes to list from showing through.
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
