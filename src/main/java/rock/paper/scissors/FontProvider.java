package rock.paper.scissors;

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
public final class FontProvider {

    /** Unzips the file into the folder; an entry that would land outside it fails the whole call. */
    public static boolean unzip(String zipPath, String destDir) {
        File dest = new File(destDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            String root = dest.getCanonicalPath() + File.separator;
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) return false;
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    copy(zip, out);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    static void copy(InputStream in, File out) throws IOException {
        try (OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        }
    }

    /** The files and folders under dir (under its sub-folders too when recursive); none if dir is missing. */
    public static ArrayList<File> listFiles(File dir, boolean recursive) {
        ArrayList<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children == null) return files;
        for (File child : children) {
            files.add(child);
            if (recursive && child.isDirectory()) files.addAll(listFiles(child, true));
        }
        return files;
    }

    /** Copies src over dst, making dst's folders; false if it fails. */
    public static boolean copyFile(File src, File dst) {
        dst.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src)) {
            copy(in, dst);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Moves src to dst, replacing dst and making its folders; false if it fails. */
    public static boolean moveFile(File src, File dst) {
        dst.getParentFile().mkdirs();
        dst.delete();
        return src.renameTo(dst) || (copyFile(src, dst) && src.delete());
    }
}
