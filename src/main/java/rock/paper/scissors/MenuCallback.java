package rock.paper.scissors;

/**
 * Told when a menu popup opens or closes.
 */
public interface MenuCallback {
}
