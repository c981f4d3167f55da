package rock.paper.scissors;

/** The base of SharedInstance; it holds no state of its own. */
public abstract class SharedInstanceBase {
}
