package rock.paper.scissors;

/** A sequence that another sequence reads from. */
public interface SequenceSource extends FileSequence {
}
