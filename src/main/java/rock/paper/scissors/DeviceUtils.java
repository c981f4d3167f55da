package rock.paper.scissors;

import android.content.Context;
import android.content.pm.PackageManager;

/** Device and app facts for the statistics logs. */
public final class DeviceUtils {
    /** The install id, kept in the "halo_certification" prefs (see GameLaunchCoroutine). */
    public static String uuid;

    /** The app that installed the game (its store), or "" when none is known. */
    public static String getChannel(Context context) {
        // Deprecated from API 30 but still answers; it gives null when no installer is known.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    /** The app's label, or "" when the package is not installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 asks for no extra data; loadLabel falls back to the package name when the app
            // has no label.
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
