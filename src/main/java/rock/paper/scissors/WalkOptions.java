package rock.paper.scissors;

import java.io.File;

/**
 * How a file tree is walked: from root, in order 1 (a directory before its contents) or 2 (its
 * contents before it), at most maxDepth levels deep.
 */
public final class WalkOptions {
    public final File root;
    /**
     * 1 or 2; any other value is what UnknownOrderException stands for.
     */
    public final int order;
    public final int maxDepth;

    public WalkOptions(File root, int order, int maxDepth) {
        this.root = root;
        this.order = order;
        this.maxDepth = maxDepth;
    }
}
