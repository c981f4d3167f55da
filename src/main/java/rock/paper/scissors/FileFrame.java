package rock.paper.scissors;

import java.io.File;

/** The frame of a walk whose root is a plain file: it yields that file once. */
public final class FileFrame extends TraversalFrame {
    private boolean visited;

    public FileFrame(File root) {
        super(root);
    }

    @Override
    public File getRootDir() {
        return rootDir;
    }

    @Override
    public File next() {
        // The second call and every later one answer null, which ends the frame.
        if (visited) {
            return null;
        }
        visited = true;
        return rootDir;
    }
}
