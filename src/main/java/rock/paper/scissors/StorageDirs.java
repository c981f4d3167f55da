/*
 * Static pass-throughs that return the given Context's external cache, external files and OBB
 * directory arrays unchanged, so callers reach all three through one class.
 */
package rock.paper.scissors;

import android.content.Context;

import java.io.File;

public abstract class StorageDirs {
    public static File[] getExternalCacheDirs(Context context) {
        return context.getExternalCacheDirs();
    }

    public static File[] getExternalFilesDirs(Context context, String str) {
        return context.getExternalFilesDirs(str);
    }

    public static File[] getObbDirs(Context context) {
        return context.getObbDirs();
    }
}
