package rock.paper.scissors;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/** Iterates a WalkSequence: each value of its source, through its function. */
public final class SequenceIterator implements Iterator {
    public final Iterator source;
    public final Function1 transform;

    public SequenceIterator(WalkSequence sequence) {
        this.source = sequence.source.iterator();
        this.transform = sequence.limit;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return transform.invoke(source.next());
    }
}
