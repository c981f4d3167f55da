package rock.paper.scissors;

/** Text that can take several changes as one. */
public interface BatchSequence {
    /**
     * Each beginBatch is to be matched by one endBatch.
     */
    void beginBatch();

    void endBatch();
}
