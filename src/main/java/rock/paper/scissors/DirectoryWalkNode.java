package rock.paper.scissors;

import java.io.File;

/** A directory's frame that yields the directory first, then its files. */
public final class DirectoryWalkNode extends WalkNode {
    public DirectoryWalkNode(WalkIterator walk, File dir) {
        super(walk, dir);
    }

    @Override
    public File next() {
        if (!rootVisited) {
            rootVisited = true;
            return rootDir;
        }
        if (files == null) {
            // Listed only after the directory itself was returned; listFiles gives null for an I/O
            // error or a non-directory, read as empty.
            files = rootDir.listFiles();
            if (files == null) {
                files = new File[0];
            }
        }
        // Null ends this frame; files come in listFiles order, which is unspecified.
        return index < files.length ? files[index++] : null;
    }
}
