/*
 * A FileFilter whose accept returns true for every file, so it excludes nothing.
 */
package rock.paper.scissors;

import java.io.File;
import java.io.FileFilter;

public final class AcceptAllFilter implements FileFilter {
    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return true;
    }
}
