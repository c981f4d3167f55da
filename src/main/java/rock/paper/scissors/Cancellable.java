package rock.paper.scissors;

/** Marks a pending result that can be cancelled. */
public interface Cancellable {
}
