package rock.paper.scissors;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved-state handles of an owner's components, by key.
 */
public final class SavedStateHandlesModel {
    public final Map<String, Object> handles = new LinkedHashMap<>();
}
