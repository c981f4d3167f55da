package rock.paper.scissors;

/**
 * Base of the plug-in's holder types; it carries no state of its own.
 */
public class BaseHolder {
}
