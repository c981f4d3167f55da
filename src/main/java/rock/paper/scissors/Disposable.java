package rock.paper.scissors;

/**
 * Implementations receive only a completion signal with no arguments.
 */
public interface Disposable {
    void onComplete();
}
