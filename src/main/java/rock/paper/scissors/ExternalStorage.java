/*
 * Passes the context's external media directories call straight through, adding nothing.
 */
package rock.paper.scissors;

import android.content.Context;

import java.io.File;

public abstract class ExternalStorage {
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
