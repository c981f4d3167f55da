package rock.paper.scissors;

/** The game-center app is missing or disabled. */
public final class AppDisabledException extends Exception {
}
