package rock.paper.scissors;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.solvoza.mod.core.moduiconfig.SwitchItemUpdater;

import java.io.File;

/**
 * Process-wide holder of plugin state. Most fields are plain public statics that stay null until
 * assigned elsewhere, and the getters below turn a read before assignment into a named failure.
 */
public final class AppContextHolder {

    public static File externalDirectory;

    public static SharedPreferences pluginSharedPres;

    public static Context baseContext;

    public static File filesDirectory;

    public static Repository pluginLoader;

    public static GameConfig nativeBridge;

    public static ActivityLifecycleTracker pluginActivityMonitor;

    public static Application app;

    public static ActivityMonitor pluginUILauncher;

    public static File tempDirectory;

    public static SwitchItemUpdater modUiConfig;

    /**
     * Set by code outside this class; nothing here reads or writes it.
     */
    public static boolean loaded;

    public static ToastManager dialogManager;

    public static File pluginDirectory;

    public static final ActivityCacheFactory activityKey;

    public static final ActivityCacheFactory textAlignmentGetter;

    public static final ActivityCacheFactory textAlignmentSetter;

    public static PluginStore pluginStore;

    // The three values are created lazily from their initializers.
    static {
        // The cast below assumes the key initializer is a CompositeInitializer. Any other type
        // makes class initialization fail with ClassCastException.
        InitializerSet initializerSet = InitializerHolder.instance;
        ValueInitializer keyInitializer = KeyInitializerHolder.initializer;
        activityKey = RuntimeChecks.lazy(keyInitializer);
        // Built from the delegate of the same initializer that activityKey uses, so both are tied
        // to one source.
        textAlignmentGetter = RuntimeChecks.lazy(((CompositeInitializer) keyInitializer).delegate);
        textAlignmentSetter = RuntimeChecks.lazy(InitializerHolder.defaultInitializer);
    }

    /**
     * Every getter follows one rule: it returns a non-null value or throws, naming the field. The
     * trailing throw null only satisfies the compiler, because the check call is expected to throw
     * first.
     */
    public static SwitchItemUpdater getModUiConfig() {
        SwitchItemUpdater modUiConfig = AppContextHolder.modUiConfig;
        if (modUiConfig == null) {
            RuntimeChecks.throwUninitializedProperty("modUiConfig");
            throw null;
        }
        return modUiConfig;
    }

    public static SharedPreferences getPluginSharedPres() {
        SharedPreferences pluginSharedPres = AppContextHolder.pluginSharedPres;
        if (pluginSharedPres == null) {
            RuntimeChecks.throwUninitializedProperty("pluginSharedPres");
            throw null;
        }
        return pluginSharedPres;
    }

    public static Context getBaseContext() {
        Context baseContext = AppContextHolder.baseContext;
        if (baseContext == null) {
            RuntimeChecks.throwUninitializedProperty("baseContext");
            throw null;
        }
        return baseContext;
    }

    public static ActivityLifecycleTracker getPluginActivityMonitor() {
        ActivityLifecycleTracker pluginActivityMonitor = AppContextHolder.pluginActivityMonitor;
        if (pluginActivityMonitor == null) {
            RuntimeChecks.throwUninitializedProperty("pluginActivityMonitor");
            throw null;
        }
        return pluginActivityMonitor;
    }

    public static Application getApp() {
        Application app = AppContextHolder.app;
        if (app == null) {
            RuntimeChecks.throwUninitializedProperty("app");
            throw null;
        }
        return app;
    }

    public static ActivityMonitor getPluginUILauncher() {
        ActivityMonitor pluginUILauncher = AppContextHolder.pluginUILauncher;
        if (pluginUILauncher == null) {
            RuntimeChecks.throwUninitializedProperty("pluginUILauncher");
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
            RuntimeChecks.throwUninitializedProperty("native");
            throw null;
        }
        return nativeBridge;
    }

    public static ToastManager getDialogManager() {
        ToastManager dialogManager = AppContextHolder.dialogManager;
        if (dialogManager == null) {
            RuntimeChecks.throwUninitializedProperty("dialogManager");
            throw null;
        }
        return dialogManager;
    }
}
