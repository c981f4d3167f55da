package rock.paper.scissors;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A host's fragments: items those added, in order; entries every active one, by its key.
 */
public final class ItemRegistry {
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * entries has no order; items keeps the order of adding.
     */
    public final HashMap<String, Object> entries = new HashMap<>();
}
