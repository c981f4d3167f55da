package stub.game;

import android.app.Application;

import com.solvoza.mod.core.PluginLauncher;

import org.robolectric.Shadows;

import java.io.File;

/**
 * Stand-in for the game that loads the plug-in: its Application starts the plug-in, as the game
 * does, before its first activity is created.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The game's installed version, which its manifest would give (Robolectric's has none).
        Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).versionName = "1.0.0";
        PluginLauncher.start(this, new File(getFilesDir(), "plugin/plugin.apk"));
    }

    /** The device's OBB folder for the game (Robolectric's context has none): Android/obb/<package>. */
    @Override
    public File getObbDir() {
        File obbDir = new File(getExternalFilesDir(null).getParentFile().getParentFile(), "obb/" + getPackageName());
        obbDir.mkdirs();
        return obbDir;
    }
}
