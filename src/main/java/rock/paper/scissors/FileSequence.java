package rock.paper.scissors;

import kotlin.sequences.Sequence;

/** A lazy sequence of values (kotlin's Sequence). */
public interface FileSequence extends Sequence<Object> {
}
