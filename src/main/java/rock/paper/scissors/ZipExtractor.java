package rock.paper.scissors;

import com.solvoza.mod.core.db.AppDatabase;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Coroutine body that unpacks a downloaded archive, records it in the database, and rolls back on
 * any failure.
 */
public final class ZipExtractor extends SuspendLambda implements SuspendFunction {
    public final PlayerModDownloadEntity saveItem;

    public ZipExtractor(PlayerModDownloadEntity entity, Notifier completion) {
        super(2, completion);

        this.saveItem = entity;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ZipExtractor) create((CoroutineScope) value, (Notifier) value2)).invokeSuspend(CoroutineSingletons.COROUTINE_SUSPENDED);
    }

    @Override
    public final Notifier create(Object value, Notifier completion) {
        return new ZipExtractor(saveItem, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final var entity = this.saveItem;
        Intrinsics.checkNotNull(result);

        var success = true;

        final var uncompress_entry_list = new ArrayList<String>();
        final var counter = new CounterHolder();

        try {
            final var savePath = MenuMapHolder.resolveFile(entity.id);
            final var zip_file = new ZipFileHolder(savePath);
            try {
                // Entry names are decoded as GBK, so archives with non-UTF-8 names extract under
                // their intended names.
                final var charset = Charset.forName("GBK");
                if (charset == null) {
                    throw new IllegalArgumentException("charset cannot be null");
                }
                zip_file.charset = charset;
                zip_file.readFileHeaders();

                final var declaration = zip_file.header;
                final List<?> file_headers = declaration != null && declaration.headers != null
                        ? declaration.headers.fileHeaders
                        : Collections.emptyList();

                final var entries = new ArrayList<FileHeaderEntry>();
                for (final Object header : file_headers) {
                    if (!((FileHeaderEntry) header).skipped) {
                        entries.add((FileHeaderEntry) header);
                    }
                }
                // An archive whose entries are all skipped counts as a failure, the same as an
                // empty one.
                if (entries.isEmpty()) {
                    throw new Exception("zip file contain zero entry");
                }

                for (final var e : entries) {
                    if (!e.skipped) {
                        final var fileName = e.fileName;
                        // Rejecting absolute names and ".." segments keeps every entry inside the
                        // target tree.
                        if (!isRelativeEntryName(fileName)) {
                            throw new Exception("invalid entry name " + fileName);
                        }
                        final var dest = MenuMapHolder.resolveTarget(fileName);

                        if (FontProvider.extractEntry(dest, zip_file.resolve(e))) {
                            // Each extracted path is recorded immediately so the failure path can
                            // remove partial output.
                            uncompress_entry_list.add(dest.getAbsolutePath());
                            // The entry's md5 field is summed into the counter that is passed to
                            // the database task.
                            counter.total += e.md5;
                        } else {
                            throw new Exception("uncompress entry " + e.fileName + " error");
                        }
                    }
                }
            } catch (Throwable error) {
                // The archive is closed on both the error path and the normal path before the
                // error is rethrown.
                Intrinsics.closeFinally(zip_file, error);
                throw error;
            }
            Intrinsics.closeFinally(zip_file, null);

            // The database is updated only if the archive file was deleted; a failed delete still
            // returns true without a record.
            if (savePath.delete()) {
                final var database = AppDatabase.instance;
                final var task = new ExtractTask(database, uncompress_entry_list, counter, entity);
                // Running the task inside a transaction makes the database writes all-or-nothing.
                database.beginTransaction();
                try {
                    task.run();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        } catch (Exception error) {
            success = false;
        }

        if (!success) {
            // 失败时删除已解压的文件和下载记录
            for (final var path : uncompress_entry_list) {
                FileDeleter.deleteFile(FileDeleter.toFile(path));
            }
            // On failure the download record is removed as well as the extracted files.
            AppDatabase.instance.getDao().delete(entity);
        }

        return success;
    }

    // 条目名必须是相对路径, 且不含 ".." 路径段
    private static boolean isRelativeEntryName(String name) {
        if (name == null || name.startsWith("/") || name.startsWith("\\")) {
            return false;
        }
        for (final var part : name.split("[/\\\\]")) {
            if (part.equals("..")) {
                return false;
            }
        }
        return true;
    }
}
