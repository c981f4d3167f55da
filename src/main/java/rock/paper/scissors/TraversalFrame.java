package rock.paper.scissors;

import java.io.File;

public abstract class TraversalFrame {

    public final File rootDir;
    /** The frame's own file (its root): a walk yields it and does not descend into it again. */
    public final File root;


    public abstract File getRootDir();

    /** The frame's next file, or null when it has none left. */
    public abstract File next();

    public TraversalFrame(File rootDir) {
        // The check reports the parameter as "root". The directory is fixed for the life of the
        // frame.
        Checks.checkNotNullParameter(rootDir, "root");
        this.rootDir = rootDir;
        this.root = rootDir;
    }
}
