/*
 * Walks a file tree lazily from the root in WalkOptions down to its depth limit. A stack of
 * traversal frames drives the walk: computeNext advances the top frame, pops exhausted ones and
 * pushes a node for each directory it enters, while the state field records whether a file is
 * ready, consumed, finished or being computed.
 */
package rock.paper.scissors;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class WalkIterator implements Iterator {
    public final WalkOptions options;

    public Object nextFile;

    /**
     * 2 means the next file must be computed, 1 that nextFile is ready, 3 that the walk is over, 4
     * that computeNext is running.
     */
    public int state;

    public final ArrayDeque stack;

    @Override
    public final void remove() {
        unsupportedRemove();
        throw null;
    }

    public WalkIterator(WalkOptions options) {

        this.options = options;
        this.state = 2;
        this.stack = new ArrayDeque<>();
        // A missing root yields nothing: state 3 is the same end state computeNext sets when the
        // stack empties.
        if (this.options.root.isDirectory()) {
            this.stack.push(nodeFor(this.options.root));
        } else if (this.options.root.isFile()) {
            this.stack.push(new FileFrame(this.options.root));
        } else {
            this.state = 3;
        }
    }

    @Override
    public final boolean hasNext() {
        return computeNext();
    }

    @Override
    public final Object next() {
        return nextEntry();
    }

    public final void unsupportedRemove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean computeNext() {
        boolean notComputing = this.state != 4;
        // Reentry while a computation is running throws instead of disturbing the stack.
        if (!notComputing) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        switch (NullChecks.stateOf(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                File file;
                while (true) {
                    TraversalFrame frame = (TraversalFrame) this.stack.peek();
                    if (frame == null) {
                        file = null;
                        break;
                    }
                    file = frame.next();
                    if (file == null) {
                        this.stack.pop();
                        continue;
                    }
                    // stop at the frame's own file, plain files and the depth limit; otherwise descend
                    if (ObjectChecks.areEqual(file, frame.root) || !file.isDirectory()
                            || this.stack.size() >= this.options.maxDepth) {
                        break;
                    }
                    // A directory is entered only while the stack is shallower than maxDepth; with
                    // maxDepth 1 the root's subdirectories are yielded but not entered.
                    this.stack.push(nodeFor(file));
                }
                if (file != null) {
                    this.nextFile = file;
                    this.state = 1;
                } else {
                    this.state = 3;
                }
                return (this.state == 1);
        }
    }

    public final WalkNode nodeFor(File file) {
        // The order option picks which node type lists each directory; an unrecognised order
        // throws.
        switch (NullChecks.stateOf(this.options.order)) {
            case 0:
                return new DirectoryWalkNode(this, file);
            case 1:
                return new FileWalkNode(this, file);
            default:
                throw new UnknownOrderException();
        }
    }

    public final Object nextEntry() {
        if (!computeNext())
            throw new NoSuchElementException();
        // Resetting to 2 makes the next hasNext compute a fresh file rather than repeat this one.
        this.state = 2;
        return this.nextFile;
    }
}
