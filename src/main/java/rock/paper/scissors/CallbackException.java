package rock.paper.scissors;

/** A failure reported through a callback. */
public final class CallbackException extends Exception {
}
