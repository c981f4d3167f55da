package rock.paper.scissors;

import java.util.concurrent.ConcurrentHashMap;

/** The subscribers to messenger messages, by the key their messages carry. */
public final class ClientRegistry {
    /**
     * Concurrent map, so subscribers can be added and looked up from several threads; null keys or
     * values throw.
     */
    public static final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();

    private ClientRegistry() {
    }
}
