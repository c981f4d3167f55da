/*
 * Loads a typeface for a font request, returning a cached one under cacheKey when present,
 * otherwise querying with PluginUtils and building it with FontBuilder. Any failure becomes a
 * FontResult holding a status code instead of a typeface, and only a successfully built typeface
 * is cached. The static block also sets up a shared single-thread executor, a lock object and a
 * Registry.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final Registry requestHandler;
    public static final TypefaceCache memoryCache = new TypefaceCache(16);

    static {
        PriorityThreadFactory factory = new PriorityThreadFactory();
        // At most one worker thread with an unbounded deque, so queued tasks run one at a time,
        // and the idle thread ends after 10 seconds.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque(),
                factory);
        threadPool.allowCoreThreadTimeOut(true);
        executor = threadPool;
        lock = new Object();
        requestHandler = new Registry();
    }

    public static FontResult loadTypeface(String cacheKey, Context context, FontRequest request, int style) {
        Typeface cacheEntry = (Typeface) memoryCache.get(cacheKey);
        if (cacheEntry != null) {
            return new FontResult(cacheEntry);
        }
        FontInfo result;
        try {
            result = PluginUtils.query(context,request);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is reported as status -1.
            return new FontResult(-1);
        }

        int resultCode = result.resultCode;
        // 0 when every font is usable, otherwise the failure code to report
        int status = 1;
        if(resultCode==0){
            FontEntry[] entries = result.entries;

            // A null or empty entry list leaves status at 1, so the load fails with code 1.
            if (entries != null && entries.length != 0) {
                int count = entries.length;
                status = 0;
                // The first nonzero entry code decides: codes {0, 5, 0} give 5, codes {0, -7} give
                // -3.
                for (int index = 0; index < count; ++index) {
                    int code = entries[index].statusCode;
                    if (code != 0) {
                        status = code < 0 ? -3 : code;
                        break;
                    }
                }
            }
        }
        else if (resultCode == 1) {
            status = -2;
        }
        else{
            status = -3;
        }
        if (status != 0) {
            return new FontResult(status);
        }
        FontEntry[] fonts = result.entries;
        Typeface typeface = FontBuilder.builder.buildTypeface(context, fonts, style);
        // A null build is reported as -3 and nothing is cached.
        if (typeface != null) {
            memoryCache.put(cacheKey, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(-3);
    }
}
