package stub.game;

import android.app.Application;

import com.solvoza.mod.core.PluginLauncher;

import java.io.File;

/**
 * Stand-in for the game that loads the plug-in: its Application starts the plug-in, as the game
 * does, before its first activity is created.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PluginLauncher.start(this, new File(getFilesDir(), "plugin/plugin.apk"));
    }
}
