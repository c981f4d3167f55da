package rock.paper.scissors;

import java.io.File;

/** The frame of one directory in a walk; its files are listed when first needed. */
public abstract class WalkNode extends TraversalFrame {
    public final WalkIterator walk;
    /**
     * Null until first listed; index is the next file in it.
     */
    public File[] files;
    public int index;
    /**
     * Whether the directory itself has been reported yet.
     */
    public boolean rootVisited;

    public WalkNode(WalkIterator walk, File dir) {
        super(dir);
        this.walk = walk;
    }

    @Override
    public File getRootDir() {
        return rootDir;
    }
}
