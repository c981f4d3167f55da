/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package rock.paper.scissors;

public final class ClosedSignal extends RuntimeException {
}
