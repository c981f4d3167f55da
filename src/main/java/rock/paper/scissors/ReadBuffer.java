package rock.paper.scissors;

/**
 * The buffer a ReadableStream fills.
 */
public interface ReadBuffer {
}
