package rock.paper.scissors;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * A cache of entries kept as files in a directory, each entry with valueCount values. A read-only
 * cache does not count the readers of its entries.
 */
public final class DiskCache extends WriterPool {
    public final File directory;
    public final int valueCount;
    public final boolean readOnly;
    public final LinkedHashMap<String, DiskCacheEntry> entries = new LinkedHashMap<>();

    public DiskCache(File directory, int valueCount, boolean readOnly) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.readOnly = readOnly;
    }

    /**
     * Drops the entry and deletes its clean files. While readers still have it open it is only
     * marked closed; the last one to close releases it.
     */
    public synchronized void removeEntry(DiskCacheEntry entry) throws IOException {
        // A read-only cache skips the reader check and deletes at once.
        if (!readOnly && entry.writeCount > 0) {
            entry.closed = true;
            return;
        }
        // A delete that fails throws before the entry leaves the map, so it stays listed with the
        // earlier lengths already zeroed.
        for (int i = 0; i < valueCount; i++) {
            File file = (File) entry.cleanFiles.get(i);
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            entry.lengths[i] = 0;
        }
        // cacheKey must be the key the entry was stored under, or the map keeps it.
        entries.remove(entry.cacheKey);
    }

    @Override
    public void release(RefCounter entry) {
        try {
            removeEntry((DiskCacheEntry) entry);
        } catch (IOException ignored) {
            // A file that could not be deleted stays on disk.
        }
    }
}
