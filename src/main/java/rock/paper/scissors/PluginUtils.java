package rock.paper.scissors;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.provider.FontsContract;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File and app helpers that the plug-in's pieces share. */
public final class PluginUtils {
    /** The ROM whose navigation bar is read from its own setting below Android 10. */
    public static final String[] romNames = {"huawei"};

    /** The device's maker, lower case, as ROMs are named. */
    public static String romName() {
        // Locale.ROOT keeps the lower-casing the same in every locale, a Turkish one included.
        return android.os.Build.MANUFACTURER.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Pixels from the app's resource metrics, which follow the current orientation, so width and
     * height swap on rotation.
     */
    public static int screenWidth() {
        return AppContextHolder.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return AppContextHolder.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    /** Unzips the file into the folder; an entry that would land outside it fails the whole call. */
    public static boolean unzip(String zipPath, String destDir) {
        File dest = new File(destDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator matters: with dest /a/b, it keeps /a/bc/x from matching the
            // /a/b/ prefix.
            String root = dest.getCanonicalPath() + File.separator;
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dest, entry.getName());
                // An entry such as ../x resolves outside root and stops the unzip; entries already
                // written stay on disk.
                if (!out.getCanonicalPath().startsWith(root)) return false;
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Entries can come without entries for their folders, so the parent is made
                    // first.
                    out.getParentFile().mkdirs();
                    copy(zip, out);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or write failure returns false, and earlier files stay in place.
            return false;
        }
    }

    /**
     * Leaves in open, so the zip stream can move on to its next entry.
     */
    static void copy(InputStream in, File out) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        }
    }

    /** The activity the player sees: the last one resumed and not yet destroyed. */
    public static Activity currentActivity() {
        return AppContextHolder.getActivityTracker().currentRecord.activity;
    }

    /** The game's activity that the player sees now (currentActivity). */
    public static Activity getHostActivity() {
        return currentActivity();
    }

    /** Whether a package of that name is installed on the device. */
    public static boolean isAppInstalled(String packageName) {
        try {
            // From Android 11, a package that is not visible to this app reads as not installed.
            AppContextHolder.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The files and folders under dir (under its sub-folders too when recursive); none if dir is missing. */
    public static ArrayList<File> listFiles(File dir, boolean recursive) {
        ArrayList<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        // listFiles also returns null for a plain file, so that gives an empty list too.
        if (children == null) return files;
        for (File child : children) {
            files.add(child);
            // Depth first: each folder comes before its own contents.
            if (recursive && child.isDirectory()) files.addAll(listFiles(child, true));
        }
        return files;
    }

    /** Copies src over dst, making dst's folders; false if it fails. */
    public static boolean copyFile(File src, File dst) {
        dst.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src)) {
            // An existing dst is truncated and overwritten.
            copy(in, dst);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The sensitive words a real name may not contain, read once from the assets. */
    public static String[] sensitiveWords;

    /** The installed app's version code; a missing app reads as 0. */
    public static long getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static byte[] readAsset(AssetManager assets, String name) throws IOException {
        try (InputStream in = assets.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Holds the whole asset in memory at once.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** Decodes the certification SDK's data files and answers (Base64). */
    public static byte[] transform(byte[] encoded) {
        // DEFAULT accepts line breaks in the input; malformed Base64 throws
        // IllegalArgumentException.
        return Base64.decode(encoded, Base64.DEFAULT);
    }

    /** Moves src to dst, replacing dst and making its folders; false if it fails. */
    public static boolean moveFile(File src, File dst) {
        dst.getParentFile().mkdirs();
        // dst is deleted first, so renameTo doesn't depend on how the platform handles an existing
        // target. renameTo works only within one filesystem, and across them the copy path runs.
        dst.delete();
        // If the copy succeeds but deleting src fails, false is returned with both files present.
        return src.renameTo(dst) || (copyFile(src, dst) && src.delete());
    }

    /** Writes the entry's stream to the file, making its folders; false if it could not. */
    public static boolean extractEntry(File dest, InputStream in) {
        // The try closes in, so the caller's stream is closed in every case.
        try (InputStream entry = in) {
            File parent = dest.getParentFile();
            // A bare file name has no parent; then no folder is made.
            if (parent != null) parent.mkdirs();
            copy(entry, dest);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The object's identity hash in hex, as toString shows it. */
    public static String hexHash(Object value) {
        // Identity hash 255 gives "ff": lower case, no padding.
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** Asks the request's font provider for the font; throws when the provider is not installed. */
    public static FontInfo query(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        // The null cancellation signal means the fetch can't be cancelled, and it blocks, so keep
        // it off the main thread.
        FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request.request);
        FontsContract.FontInfo[] fonts = result.getFonts();
        FontEntry[] entries = new FontEntry[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            // Each platform FontInfo is wrapped one to one, in the same order.
            entries[i] = new FontEntry(fonts[i]);
        }
        return new FontInfo(result.getStatusCode(), entries);
    }

    /** The plug-in's context. */
    public static Context getContext() {
        return AppContextHolder.getBaseContext();
    }

    /** The drawable resource, themed for context. */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
