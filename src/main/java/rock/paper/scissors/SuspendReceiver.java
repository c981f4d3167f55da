package rock.paper.scissors;

/** A type tag with no members; several marker interfaces extend it. */
public interface SuspendReceiver {
}
