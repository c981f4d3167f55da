package rock.paper.scissors;

/**
 * The call whose response a ResponseAdapter turns into a value.
 */
public interface ResponseSource {
}
