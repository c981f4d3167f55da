package rock.paper.scissors;

/**
 * What a JsonStreamWriter call returns: the writer, so that calls can be chained.
 */
public interface JsonWriterChain {
}
