package rock.paper.scissors;

import android.os.Environment;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that copies one save item's files according to its rules; the Boolean result
 * is true only when every rule's copy succeeded.
 */
public final class GameSaveCopier extends SuspendLambda implements SuspendFunction {
    public final ModUiConfig.GameSaveItem saveItem;

    public GameSaveCopier(ModUiConfig.GameSaveItem item, Continuation completion) {
        super(2, completion);

        this.saveItem = item;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((GameSaveCopier) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(CoroutineSingletons.COROUTINE_SUSPENDED);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GameSaveCopier(saveItem, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.checkNotNull(result);

        final var item = this.saveItem;
        // The resolved triple supplies three locations: a file deleted before copying, the target
        // for sdcard rules, and the target for the other rules.
        final var triple = GameSaveFolders.resolve(item);

        // Triple<File, File, File>, 包含 3 个 File 对象的容器类
        final var slotDir = triple.getFirst();
        final var saveDir = triple.getSecond();
        final var backupDir = triple.getThird();

        // The first file of the triple is removed before any rule runs, so it is gone even when
        // there are no rules or every copy fails.
        FilesKt.deleteRecursively(slotDir);

        // 每条规则都复制成功时结果为 true, 没有规则时为 false
        var success = !item.rules.isEmpty();

        for (Object element : item.rules) {
            final var rule = (ModUiConfig.GameSaveItem.Rule) element;
            // Sdcard rules copy from external storage into saveDir; other rules copy from the
            // game's data folder into backupDir, keeping rule.dir as the subpath on both
            // sides.
            if (rule.sdcard) {
                final var externalStorage = Environment.getExternalStorageDirectory();
                final var source = new File(externalStorage, rule.dir);
                final var target = new File(saveDir, rule.dir);

                // Every rule is copied; a failed one keeps success false.
                success = syncSdcardSaveFile(source, target, rule.regexp, rule.recursive) && success;
            } else {
                final var srcDir = GameSaveFolders.resolveDataDir();
                final var src = new File(srcDir, rule.dir);
                final var dst = new File(backupDir, rule.dir);

                success = syncSdcardSaveFile(src, dst, rule.regexp, rule.recursive) && success;
            }
        }

        return success;
    }

    // 把 src 下文件名匹配 regexp 的文件复制到 dst 的相同相对路径, 全部复制成功时返回 true
    private boolean syncSdcardSaveFile(File src, File dst, String regexp, boolean recursive) {
        // The regexp must match the whole file name, not just part of it, and an invalid pattern
        // throws here before anything is copied.
        final var pattern = Pattern.compile(regexp);

        final var srcFiles = new ArrayList<File>();
        for (Object element : PluginUtils.listFiles(src, recursive)) {
            final var file = (File) element;
            // Only regular files are collected; directories are skipped even when their names
            // match.
            if (file.isFile() && pattern.matcher(file.getName()).matches()) {
                srcFiles.add(file);
            }
        }

        var copied = 0;

        for (var srcFile : srcFiles) {
            final var relativePath = FilesKt.toRelativeString(srcFile, src);
            final var dstFile = new File(dst, relativePath);

            final String message;
            // The message is built but never used, so failures leave no trace beyond the return
            // value.
            if (PluginUtils.copyFile(srcFile, dstFile)) {
                copied = copied + 1;
                message = "copy success: " + srcFile + " to " + dstFile;
            } else {
                message = "copy error: " + srcFile + " to " + dstFile;
            }
        }

        // When no file matches, 0 == 0, so an empty source counts as success.
        return copied == srcFiles.size();
    }
}
