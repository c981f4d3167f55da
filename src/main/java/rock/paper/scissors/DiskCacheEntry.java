/*
 * Holds one cache key's value files and lengths, and opens them as a Snapshot. The constructor
 * derives a clean and a dirty file per value index from the key. snapshot() opens each clean file.
 * In a writable cache it also raises writeCount and wraps the reader with this entry and its
 * cache. If a clean file is missing, the readers already opened are closed, the entry is removed
 * from the cache, and null is returned.
 */
package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public final class DiskCacheEntry extends RefCounter {
    public final DiskCache cache;
    public final String cacheKey;
    public final long[] lengths;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public Editor currentEditor;
    public long version;
    public boolean textFlag;

    public DiskCacheEntry(DiskCache cache, String cacheKey) {
        Intrinsics.checkNotNullParameter(cache, "this$0");
        Intrinsics.checkNotNullParameter(cacheKey, "key");
        this.cache = cache;
        this.cacheKey = cacheKey;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new ArrayList();
        this.dirtyFiles = new ArrayList();
        // For key abc and valueCount 2 this yields clean files abc.0 and abc.1 and dirty files
        // abc.0.tmp and abc.1.tmp, all in the cache directory.
        StringBuilder builder = new StringBuilder(cacheKey);
        builder.append('.');
        int prefixLength = builder.length();
        for (int i = 0; i < cache.valueCount; i++) {
            builder.append(i);
            this.cleanFiles.add(new File(cache.directory, builder.toString()));
            builder.append(".tmp");
            this.dirtyFiles.add(new File(cache.directory, builder.toString()));
            // Cutting back to "key." keeps each index from being appended to the last name;
            // without it, index 1 would become abc.0.tmp1.
            builder.setLength(prefixLength);
        }
    }

    public final Snapshot snapshot() {
        DiskCache diskCache = this.cache;
        byte[] bytes = Util.bytes;
        // No snapshot is given until textFlag has been set.
        if (!this.textFlag) {
            return null;
        }
        // A writable cache refuses a snapshot while an editor is open or the entry is closed; a
        // read-only cache skips this check.
        if (!diskCache.readOnly && (this.currentEditor != null || this.closed)) {
            return null;
        }
        ArrayList sources = new ArrayList();
        // The lengths are cloned so the snapshot keeps today's values even if this entry's array
        // is later overwritten.
        long[] lengthsCopy = this.lengths.clone();
        try {
            int i = 0;
            for (int valueCount = this.cache.valueCount; i < valueCount; ) {
                DiskCache entryCache = this.cache;
                File file = (File) this.cleanFiles.get(i);
                Logger logger = OkioLogger.logger;
                FileSource fileSource = new FileSource(new FileInputStream(file), TimeoutPolicy.DEFAULT);
                Object source = fileSource;
                // Only a writable cache counts each opened reader and wraps it, so the count rises
                // once per value file.
                if (!entryCache.readOnly) {
                    this.writeCount++;
                    source = new RefCountedWriter(fileSource, entryCache, this);
                }
                sources.add(source);
                i++;
            }
            return new Snapshot(this.cache, this.cacheKey, this.version, sources, lengthsCopy);
        } catch (FileNotFoundException e) {
            Iterator it = sources.iterator();
            while (it.hasNext()) {
                Util.closeQuietly((Resource) it.next());
            }
            try {
                diskCache.removeEntry(this);
            } catch (IOException ignored) {
            }
            return null;
        }
    }
}
