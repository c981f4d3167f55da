package rock.paper.scissors;

/** The game-center app's provider did not answer, even after waking the app. */
public final class ProviderUnavailableException extends Exception {
}
