/*
 * Coroutine body that extracts a downloaded mod archive, deletes the archive and records the
 * result in the database, returning a Boolean success. invokeSuspend opens the zip with GBK names
 * and rejects empty archives and absolute or parent-escaping entry names. It extracts each file
 * entry through PluginUtils, collecting destination paths and the total uncompressed size, and
 * those feed an ExtractTask run inside a database transaction. Any exception clears success, after
 * which the extracted files are deleted and the download record is removed.
 */
package rock.paper.scissors;

import com.solvoza.mod.core.db.AppDatabase;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public final class ZipExtractor extends SuspendLambda implements SuspendFunction {
    public final PlayerModDownloadEntity saveItem;

    public ZipExtractor(PlayerModDownloadEntity entity, Continuation completion) {
        super(2, completion);

        this.saveItem = entity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the given completion and runs its body directly; the passed
        // marker is only checked for non-null.
        return ((ZipExtractor) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(CoroutineSingletons.COROUTINE_SUSPENDED);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ZipExtractor(saveItem, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final var entity = this.saveItem;
        Intrinsics.checkNotNull(result);

        var success = true;

        final var extractedPaths = new ArrayList<String>();
        // The LongRef holds the byte total so that ExtractTask receives it as a shared reference.
        final var counter = new Ref.LongRef();

        try {
            final var savePath = PlayerModDownloads.getModFile(entity.id);
            final var zipFile = new ZipFile(savePath);
            try {
                final var charset = Charset.forName("GBK");
                if (charset == null) {
                    throw new IllegalArgumentException("charset cannot be null");
                }
                zipFile.setCharset(charset);
                final List<?> fileHeaders = zipFile.getFileHeaders();

                final var entries = new ArrayList<FileHeader>();
                for (final Object header : fileHeaders) {
                    if (!((FileHeader) header).isDirectory()) {
                        entries.add((FileHeader) header);
                    }
                }
                // An archive that is empty or holds only directories fails here, before anything
                // is extracted.
                if (entries.isEmpty()) {
                    throw new Exception("zip file contain zero entry");
                }

                for (final var e : entries) {
                    if (!e.isDirectory()) {
                        final var fileName = e.getFileName();
                        // Example: "a/../../x" is rejected, while "mods/a.txt" passes.
                        if (!isRelativeEntryName(fileName)) {
                            throw new Exception("invalid entry name " + fileName);
                        }
                        final var dest = PlayerModDownloads.resolvePath(fileName);

                        // A false result aborts extraction; paths already collected stay in the
                        // list for the cleanup below.
                        if (PluginUtils.extractEntry(dest, zipFile.getInputStream(e))) {
                            extractedPaths.add(dest.getAbsolutePath());
                            // The entry's uncompressed size is summed into the counter that is
                            // passed to the database task.
                            counter.element += e.getUncompressedSize();
                        } else {
                            throw new Exception("uncompress entry " + e.getFileName() + " error");
                        }
                    }
                }
            } catch (Throwable error) {
                // closeFinally closes the zip while keeping the original error, which is then
                // rethrown to the outer catch.
                CloseableKt.closeFinally(zipFile, error);
                throw error;
            }
            CloseableKt.closeFinally(zipFile, null);

            // The database is updated only if the archive file was deleted; a failed delete is a
            // failure and rolls back like any other.
            if (savePath.delete()) {
                final var database = AppDatabase.instance;
                final var task = new ExtractTask(database, extractedPaths, counter, entity);
                // endTransaction in the finally block rolls back unless run completed and
                // setTransactionSuccessful was reached.
                database.beginTransaction();
                try {
                    task.run();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } else {
                throw new Exception("delete " + savePath + " error");
            }
        } catch (Exception error) {
            // Any Exception from extraction, archive deletion or the transaction lands here.
            success = false;
        }

        if (!success) {
            // 失败时删除已解压的文件和下载记录
            for (final var path : extractedPaths) {
                new File(path).delete();
            }
            // The download record is deleted even when the failure happened before anything was
            // extracted.
            AppDatabase.instance.getDownloadDao().delete(entity);
        }

        return success;
    }

    // 条目名必须是相对路径, 且不含 ".." 路径段
    private static boolean isRelativeEntryName(String name) {
        if (name == null || name.startsWith("/") || name.startsWith("\\")) {
            return false;
        }
        // Splitting on both separators catches ".." segments written with backslashes as well as
        // with forward slashes.
        for (final var part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }
}
