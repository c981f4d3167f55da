package rock.paper.scissors;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.solvoza.mod.core.moduiconfig.ModUiConfigStore;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Process-wide holder of plugin state. Most fields are plain public statics that stay null until
 * assigned elsewhere, and the getters below turn a read before assignment into a named failure.
 */
public final class AppContextHolder {

    public static File externalDirectory;

    public static SharedPreferences pluginSharedPres;

    public static Context baseContext;

    public static File filesDirectory;

    public static GameConfig nativeBridge;

    public static ActivityLifecycleTracker pluginActivityMonitor;

    public static Application app;

    public static ActivityMonitor pluginUILauncher;

    public static File tempDirectory;

    public static ModUiConfigStore modUiConfig;

    /**
     * Set by the start once the holders are filled; ensureInitialized reads it.
     */
    public static boolean loaded;

    public static DialogManager dialogManager;

    public static File pluginDirectory;

    /** The plug-in's own file, as the host hands it over. */
    public static File pluginSource;

    /** The plug-in's coroutine scope: its start-up work and its dialogs run on it. */
    public static CoroutineScope scope;

    /** Every native config read waits on the start: it fails, named, if the host never ran it. */
    public static void ensureInitialized() {
        if (!loaded) {
            throw new IllegalStateException("the plug-in has not been started");
        }
    }

    /**
     * Every getter follows one rule: it returns a non-null value or throws, naming the field. The
     * trailing throw null only satisfies the compiler, because the check call is expected to throw
     * first.
     */
    public static ModUiConfigStore getModUiConfig() {
        ModUiConfigStore modUiConfig = AppContextHolder.modUiConfig;
        if (modUiConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modUiConfig");
            throw null;
        }
        return modUiConfig;
    }

    public static SharedPreferences getPluginSharedPres() {
        SharedPreferences pluginSharedPres = AppContextHolder.pluginSharedPres;
        if (pluginSharedPres == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginSharedPres");
            throw null;
        }
        return pluginSharedPres;
    }

    public static Context getBaseContext() {
        Context baseContext = AppContextHolder.baseContext;
        if (baseContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseContext");
            throw null;
        }
        return baseContext;
    }

    public static ActivityLifecycleTracker getPluginActivityMonitor() {
        ActivityLifecycleTracker pluginActivityMonitor = AppContextHolder.pluginActivityMonitor;
        if (pluginActivityMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginActivityMonitor");
            throw null;
        }
        return pluginActivityMonitor;
    }

    public static Application getApp() {
        Application app = AppContextHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        return app;
    }

    public static ActivityMonitor getPluginUILauncher() {
        ActivityMonitor pluginUILauncher = AppContextHolder.pluginUILauncher;
        if (pluginUILauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginUILauncher");
            throw null;
        }
        return pluginUILauncher;
    }

    /**
     * The name reported on failure is "native", not the field name, so search error logs for that
     * string.
     */
    public static GameConfig getNativeBridge() {
        GameConfig nativeBridge = AppContextHolder.nativeBridge;
        if (nativeBridge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("native");
            throw null;
        }
        return nativeBridge;
    }

    public static DialogManager getDialogManager() {
        DialogManager dialogManager = AppContextHolder.dialogManager;
        if (dialogManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogManager");
            throw null;
        }
        return dialogManager;
    }
}
