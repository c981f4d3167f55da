/*
 * Static helpers that expose the host app's directories, package details and class loading, plus
 * declarations of native methods backed by a native library. Most helpers read from the shared
 * AppContextHolder base context, so they need that context to be set before they are called.
 * showToast runs on the calling thread only when that thread is the main thread, and otherwise
 * hands the work to the main-thread handler.
 */
package com.solvoza.mod.core.pluginnative;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;

import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.PluginUtils;
import rock.paper.scissors.MainThreadHandler;
import rock.paper.scissors.ToastRunnable;

public class PluginNativeBridge {
    /**
     * Stays null until something assigns it, and while it is null getOuterClz always returns null.
     */
    public static ClassLoader GameClassLoader;

    public static String nativeLibraryDir() {
        return AppContextHolder.getBaseContext().getApplicationInfo().nativeLibraryDir;
    }

    public static boolean unzipAssets(String zipOut) {
        // The given archive path is extracted into the temp directory, and the boolean returned by
        // PluginUtils.unzip is passed back unchanged.
        return PluginUtils.unzip(zipOut, AppContextHolder.tempDirectory.getAbsolutePath());
    }

    public static String getPluginSource() {
        return AppContextHolder.pluginSource.getAbsolutePath();
    }

    public static String getPluginDir() {
        return AppContextHolder.pluginDirectory.getAbsolutePath();
    }

    // 展示内容为 字符串 的 Toast 信息，不在主线程时投递到主线程执行
    public static void showToast(String msg, int duration) {
        ToastRunnable toastRunnable = new ToastRunnable(duration, msg);
        // Toasts must be shown from the main looper, so a caller that is already on it runs the
        // toast at once and any other thread posts it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toastRunnable.run();
        } else {
            MainThreadHandler.handler.post(toastRunnable);
        }
    }

    // SDK 24 提供了 Context.getDataDir() 方法
    public static String getDataDir() {
        // Before API 24, ApplicationInfo.dataDir provides the same directory path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return AppContextHolder.getBaseContext().getDataDir().getAbsolutePath();
        } else {
            return AppContextHolder.getBaseContext().getApplicationInfo().dataDir;
        }
    }

    public static String getExternalFilesDir() {
        return AppContextHolder.getBaseContext().getExternalFilesDir(null).getAbsolutePath();
    }

    public static String getObbDir() {
        return AppContextHolder.getBaseContext().getObbDir().getAbsolutePath();
    }

    public static Class<?> getOuterClz(String className) {
        if (GameClassLoader != null) {
            try {
                // Passing false loads the class without running its static initializers. A missing
                // class is swallowed, so the caller gets null both when no loader is set and when
                // the name is not found.
                return Class.forName(className, false, GameClassLoader);
            } catch (ClassNotFoundException e) { }
        }
        return null;
    }

    public static String getPackageCodePath() {
        return AppContextHolder.getBaseContext().getPackageCodePath();
    }

    public static String getPackageName() {
        return AppContextHolder.getBaseContext().getPackageName();
    }

    public static int getVersionCode() {
        // The value -1 is returned if the app's own package cannot be looked up.
        int versionCode = -1;
        try {
            PackageInfo packageInfo = AppContextHolder.getBaseContext().getPackageManager().getPackageInfo(AppContextHolder.getBaseContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName() {
        // An empty string is returned if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = AppContextHolder.getBaseContext().getPackageManager().getPackageInfo(AppContextHolder.getBaseContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * These methods have no Java body. The native library must be loaded before the first call, or
     * each call throws UnsatisfiedLinkError.
     */
    public native int getPlatformID();
    public native String getGameID();
    public native String getPkgID();
    public native String getPkgVerison();
    public native String getOriActivityName();
    public native int getAdviceAge();
    public native boolean getGHVerifyIDCard();
    public native String getNBID();
    public native String getLogConfig();
    public native String sendMessage(String message);
    public native boolean getGdpr();
    /**
     * This one is static and takes an untyped Object, unlike the instance methods above.
     */
    public native static void native_init(Object initConfigJson);
    public native String getConfig();
}
