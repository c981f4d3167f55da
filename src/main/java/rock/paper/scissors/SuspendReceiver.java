package rock.paper.scissors;

/**
 * Common super-type of the plug-in's marker interfaces; it declares no members.
 */
public interface SuspendReceiver {
}
