/*
 * Abstract base joining the Cancellable and Completable contracts, adding no members.
 */
package rock.paper.scissors;

public abstract class AbstractPendingResult implements Cancellable, Completable {
}
