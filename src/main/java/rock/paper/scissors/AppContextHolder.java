/*
 * Keeps the plug-in's shared state in static fields: application and context, directories,
 * preferences, native config bridge, activity tracking, dialogs, UI config store and coroutine
 * scope. The checked getters read a field once and throw Kotlin's
 * UninitializedPropertyAccessException, naming the property, when it is still null, so callers
 * must run only after start-up has assigned it. The loaded flag and ensureInitialized give native
 * config reads one guard for the whole start.
 */
package rock.paper.scissors;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.solvoza.mod.core.moduiconfig.ModUiConfigStore;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AppContextHolder {

    /**
     * Like the other directory fields, it has no checked getter, so a read before start-up assigns
     * it yields null rather than an exception.
     */
    public static File externalDirectory;

    public static SharedPreferences pluginSharedPrefs;

    public static Context baseContext;

    public static File filesDirectory;

    /**
     * Despite its name it holds a GameConfig, and its getter reports a missing value under the
     * name native.
     */
    public static GameConfig nativeBridge;

    public static ActivityLifecycleTracker activityTracker;

    public static Application app;

    public static ActivityMonitor activityMonitor;

    public static File tempDirectory;

    public static ModUiConfigStore modUiConfigStore;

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
        // The flag defaults to false, so any call made before start-up sets it throws.
        if (!loaded) {
            throw new IllegalStateException("the plug-in has not been started");
        }
    }

    public static ModUiConfigStore getModUiConfigStore() {
        // Reading the field once into a local means the null check and the returned value see the
        // same reference, even if another thread reassigns the field in between.
        ModUiConfigStore modUiConfigStore = AppContextHolder.modUiConfigStore;
        if (modUiConfigStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modUiConfigStore");
            // The Kotlin helper always throws, so this throw is never reached; it only marks the
            // branch as ending for Java.
            throw null;
        }
        return modUiConfigStore;
    }

    public static SharedPreferences getPluginSharedPrefs() {
        SharedPreferences pluginSharedPrefs = AppContextHolder.pluginSharedPrefs;
        if (pluginSharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pluginSharedPrefs");
            throw null;
        }
        return pluginSharedPrefs;
    }

    public static Context getBaseContext() {
        Context baseContext = AppContextHolder.baseContext;
        if (baseContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseContext");
            throw null;
        }
        return baseContext;
    }

    public static ActivityLifecycleTracker getActivityTracker() {
        ActivityLifecycleTracker activityTracker = AppContextHolder.activityTracker;
        if (activityTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityTracker");
            throw null;
        }
        return activityTracker;
    }

    public static Application getApp() {
        Application app = AppContextHolder.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        return app;
    }

    public static ActivityMonitor getActivityMonitor() {
        ActivityMonitor activityMonitor = AppContextHolder.activityMonitor;
        if (activityMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityMonitor");
            throw null;
        }
        return activityMonitor;
    }

    public static GameConfig getNativeBridge() {
        GameConfig nativeBridge = AppContextHolder.nativeBridge;
        if (nativeBridge == null) {
            // The message names native, not nativeBridge, so look for that name in stack traces.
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
