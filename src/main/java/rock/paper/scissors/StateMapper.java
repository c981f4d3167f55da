package rock.paper.scissors;

/** Maps the 1-based state and order codes to the 0-based branch that a switch takes. */
public final class StateMapper {
    public static int stateOf(int code) {
        return code - 1;
    }
}
