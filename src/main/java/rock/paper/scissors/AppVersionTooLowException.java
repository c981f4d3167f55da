package rock.paper.scissors;

/** The game-center app is too old to answer certification queries. */
public final class AppVersionTooLowException extends Exception {
}
