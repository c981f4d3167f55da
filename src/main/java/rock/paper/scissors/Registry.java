package rock.paper.scissors;

import java.util.HashMap;

/**
 * The requests still waiting for their answer, by key.
 */
public class Registry extends HashMap<Object, Object> {
}
