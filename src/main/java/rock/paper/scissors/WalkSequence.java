/*
 * Pairs a source sequence with a limit function and gives each iterator call a new
 * SequenceIterator reading both from this object.
 */
package rock.paper.scissors;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class WalkSequence implements FileSequence {
    public final FileSequence source;

    public final Function1 limit;

    public WalkSequence(SequenceSource source, ConfigActionHandler limit) {

        this.source = source;
        this.limit = limit;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
