package rock.paper.scissors;

/** Marks a pending result that completes. */
public interface Completable {
}
