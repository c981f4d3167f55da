package com.solvoza.mod.core;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.solvoza.mod.core.db.AppDatabase;
import com.solvoza.mod.core.moduiconfig.ModUiConfigStore;
import com.solvoza.mod.core.pluginnative.PluginNativeBridge;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import rock.paper.scissors.ActivityLifecycleTracker;
import rock.paper.scissors.ActivityMonitor;
import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.ContextBlockLambda;
import rock.paper.scissors.CertificationLauncher;
import rock.paper.scissors.GameSaveFolders;
import rock.paper.scissors.GameConfig;
import rock.paper.scissors.ObbAssetCopier;
import rock.paper.scissors.GameLaunchCoroutine;
import rock.paper.scissors.PendingItemsLoader;
import rock.paper.scissors.DialogManager;
import rock.paper.scissors.UpdatePromptTaskKt;

/**
 * The plug-in's start, which the game calls from its Application before its first activity is
 * created: it fills the holders and sets the plug-in's pieces going.
 */
public final class PluginLauncher {

    /**
     * The holder fields are filled before anything is built or launched: the ModUiConfigStore
     * constructor below launches on AppContextHolder.scope, so that scope must already be set.
     */
    public static void start(Application app, File pluginSource) {
        AppContextHolder.app = app;
        AppContextHolder.baseContext = app;
        AppContextHolder.pluginSource = pluginSource;
        // getParentFile returns null for a bare file name, and pluginDirectory is then null.
        AppContextHolder.pluginDirectory = pluginSource.getParentFile();
        AppContextHolder.filesDirectory = app.getFilesDir();
        // getExternalFilesDir returns null when shared storage is unavailable.
        AppContextHolder.externalDirectory = app.getExternalFilesDir(null);
        AppContextHolder.tempDirectory = new File(app.getCacheDir(), "plugin_temp");
        // The result of mkdirs is ignored. A folder that already exists is left as it is.
        AppContextHolder.tempDirectory.mkdirs();
        AppContextHolder.pluginSharedPrefs = app.getSharedPreferences("com.solvoza.mod.plugin.prefs", Context.MODE_PRIVATE);
        // MainScope has a SupervisorJob and the main dispatcher, so one failing launch does not
        // cancel the others.
        AppContextHolder.scope = CoroutineScopeKt.MainScope();
        AppContextHolder.nativeBridge = GameConfig.INSTANCE;
        PluginNativeBridge.GameClassLoader = app.getClassLoader();
        AppContextHolder.loaded = true;

        AppContextHolder.activityTracker = new ActivityLifecycleTracker(app);
        AppContextHolder.dialogManager = new DialogManager();
        AppContextHolder.modUiConfigStore = new ModUiConfigStore();
        ActivityMonitor monitor = new ActivityMonitor();
        monitor.gameActivityName = PluginCoreBridge.getOriActivityName();
        AppContextHolder.activityMonitor = monitor;
        // Launches on the main dispatcher are queued, not run inline, so their bodies start only
        // after start returns and AppDatabase.instance is set.
        BuildersKt.launch(AppContextHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContextBlockLambda(null));
        // This runs on IO at once, alongside the rest of start.
        BuildersKt.launch(AppContextHolder.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new ObbAssetCopier().copyObbAssets(completion));
        BuildersKt.launch(AppContextHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameLaunchCoroutine());
        app.registerActivityLifecycleCallbacks(new CertificationLauncher());
        GameSaveFolders.loadPendingSave();
        // Room's build does not open the file; the first DAO call does.
        AppDatabase.instance = Room.databaseBuilder(app, AppDatabase.class, AppDatabase.NAME).build();
        // This is launched only after AppDatabase.instance is assigned, so a read from it here
        // finds a built instance.
        BuildersKt.launch(AppContextHolder.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> PendingItemsLoader.INSTANCE.load(continuation));
        BuildersKt.launch(AppContextHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePromptTaskKt.updatePromptTask(continuation));
    }
}
