package rock.paper.scissors;

/** The logging settings SystemEnvironment keeps for the process. */
public final class EnvironmentHelper {
}
