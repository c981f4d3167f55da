package rock.paper.scissors;

import android.util.LruCache;

/**
 * The typefaces loaded so far, by key; the least recently used go when maxSize is passed.
 */
public class TypefaceCache extends LruCache<Object, Object> {
    /**
     * sizeOf is not overridden, so maxSize counts entries.
     */
    public TypefaceCache(int maxSize) {
        super(maxSize);
    }
}
