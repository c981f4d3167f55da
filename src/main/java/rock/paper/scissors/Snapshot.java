package rock.paper.scissors;

import java.util.List;

/**
 * A read view of one cache entry as it stood when taken: a source and a length for each value.
 */
public final class Snapshot {
    public final DiskCache cache;
    public final String key;
    public final long version;
    public final List sources;
    public final long[] lengths;

    public Snapshot(DiskCache cache, String key, long version, List sources, long[] lengths) {
        this.cache = cache;
        this.key = key;
        this.version = version;
        this.sources = sources;
        this.lengths = lengths;
    }
}
