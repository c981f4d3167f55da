package rock.paper.scissors;

/**
 * The values the decompiled lookups pass through.
 */
public final class StateMapper {
    private StateMapper() {
    }

    /** The candidate looked at, unchanged. */
    public static Object add(Object value) {
        return value;
    }
}
