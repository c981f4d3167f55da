package rock.paper.scissors;

import java.io.File;

public abstract class TraversalFrame {

    public final File rootDir;


    public abstract File getRootDir();

    public TraversalFrame(File rootDir) {
        // The check reports the parameter as "root". The directory is fixed for the life of the
        // frame.
        Checks.checkNotNullParameter(rootDir, "root");
        this.rootDir = rootDir;
    }
}
