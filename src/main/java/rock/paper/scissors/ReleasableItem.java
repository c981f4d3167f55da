package rock.paper.scissors;

/** Work that can be let go: a running step, or the delivery of its result. */
public interface ReleasableItem {
    void release();
}
