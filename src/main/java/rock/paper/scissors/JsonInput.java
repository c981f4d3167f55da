package rock.paper.scissors;

/**
 * Where a ValueAdapter reads a JSON value from.
 */
public abstract class JsonInput {
}
