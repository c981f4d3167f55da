package rock.paper.scissors;

/**
 * A task that owns a resource while it runs; call runs it and returns its result.
 */
public interface ResourceOwner {
    Object call();
}
