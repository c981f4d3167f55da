package rock.paper.scissors;

import java.io.File;

/** A directory's frame that yields its files first, then the directory itself. */
public final class FileWalkNode extends WalkNode {
    public FileWalkNode(WalkIterator walk, File dir) {
        super(walk, dir);
    }

    @Override
    public File next() {
        if (files == null) {
            files = rootDir.listFiles();
            // listFiles answers null on an I/O error or when rootDir is not a directory, and that
            // counts as empty.
            if (files == null) {
                files = new File[0];
            }
        }
        if (index < files.length) {
            return files[index++];
        }
        // The directory comes after all of its files; after it, null ends the frame.
        if (!rootVisited) {
            rootVisited = true;
            return rootDir;
        }
        return null;
    }
}
