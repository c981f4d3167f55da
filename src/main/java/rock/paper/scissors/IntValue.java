package rock.paper.scissors;

/**
 * Base of the plug-in's int value types.
 */
public class IntValue {
}
