package rock.paper.scissors;

/**
 * Holder that adds nothing to ListItemLayoutParams.
 */
public final class PlaceholderHolder extends ListItemLayoutParams {
}
