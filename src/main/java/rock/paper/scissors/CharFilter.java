package rock.paper.scissors;

/**
 * A filter stage whose output goes to sink.
 */
public class CharFilter {
    /**
     * Fixed at construction; everything this stage passes on goes to this sink.
     */
    public final Sink sink;

    public CharFilter(Sink sink) {
        this.sink = sink;
    }
}
