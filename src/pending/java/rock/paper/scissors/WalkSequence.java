package rock.paper.scissors;

import java.util.Iterator;

/**
 * Lazy sequence whose iteration state lives only in each new iterator.
 */
public final class WalkSequence implements FileSequence {
    public final FileSequence source;

    public final WalkOrder limit;

    public WalkSequence(SequenceSource sequenceSource, ConfigActionHandler visitVoid) {

        this.source = sequenceSource;
        this.limit = visitVoid;
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh walk.
        return new SequenceIterator(this);
    }
}
