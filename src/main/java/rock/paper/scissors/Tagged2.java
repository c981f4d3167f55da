package rock.paper.scissors;

/**
 * Declares no members, so implementing it adds no required methods.
 */
public interface Tagged2 {
}
