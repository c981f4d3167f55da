package rock.paper.scissors;

/** The common parent of the plug-in's event loops. */
public abstract class EventLoopBase {
}
