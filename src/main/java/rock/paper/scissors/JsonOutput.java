package rock.paper.scissors;

/**
 * Where a ValueAdapter writes a JSON value to.
 */
public abstract class JsonOutput {
}
