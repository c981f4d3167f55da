package rock.paper.scissors;

/**
 * The request that ApiClient parameter handlers add their values to.
 */
public class RequestBuilder {
}
