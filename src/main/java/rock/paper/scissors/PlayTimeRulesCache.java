package rock.paper.scissors;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps the fetched play-time rules, as the server encoded them, for when the server can't be reached. */
public final class PlayTimeRulesCache implements ValueConsumer {
    public final Context context;

    public PlayTimeRulesCache(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Object value) {
        File dir = context.getExternalCacheDir();
        // Without an external cache dir, for example when storage is unavailable, nothing is
        // cached and the call returns.
        if (dir == null) {
            return;
        }
        // Each call truncates the file and writes it in full, so only the latest rules are kept.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "healthy_time.txt"))) {
            // The value must be a String, or the cast throws.
            out.write(((String) value).getBytes("UTF-8"));
        } catch (IOException ignored) {
            // the cache is only a fallback
        }
    }
}
