package rock.paper.scissors;

/**
 * Holder that adds nothing to BaseHolder.
 */
public final class PlaceholderHolder extends BaseHolder {
}
