/*
 * Coroutine body that migrates one game save slot's files and returns success as a Boolean. It
 * resolves the slot's source and backup folders, then moves each source file to the same relative
 * path under external storage. Only when every one of those moves succeeds does it move the backup
 * folder's files into the data folder. If the first pass falls short, for one host package and
 * slot 0 it instead moves files from a fixed folder under external storage into the app's external
 * files folder.
 */
package rock.paper.scissors;

import android.os.Environment;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveMigrationTask extends SuspendLambda
        implements SuspendFunction {
  public final ModUiConfig.GameSaveItem gameSaveItem;

  public SaveMigrationTask(ModUiConfig.GameSaveItem gameSaveItem, Continuation completion) {
    super(2, completion);
    this.gameSaveItem = gameSaveItem;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // Builds a fresh instance bound to the new continuation, then runs its body.
    return ((SaveMigrationTask) create((CoroutineScope) scope,
        (Continuation) completion)).invokeSuspend(CoroutineSingletons.ROOT);
  }

  @Override
  public final Continuation create(Object obj, Continuation completion) {
    return new SaveMigrationTask(gameSaveItem, completion);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    boolean done;
    // Rethrows if the coroutine was resumed with a failure result.
    ResultKt.throwOnFailure(obj);
    File modDataDir = GameSaveFolders.getModDataDir();
    ModUiConfig.GameSaveItem saveItem = gameSaveItem;
    Triple dirs = GameSaveFolders.resolve(saveItem);
    File sourceDir = (File) dirs.getSecond();
    File backupDir = (File) dirs.getThird();
    ArrayList sourceFiles = PluginUtils.listFiles(sourceDir, true);

    // Directories are dropped here; their contents still move because each file keeps its relative
    // path.
    ArrayList fileList = new ArrayList();
    for (Object item : sourceFiles) {
      File file = (File) item;
      if (file.isFile()) {
        fileList.add(item);
      }
    }

    int movedCount = 0;
    for (File file : (ArrayList<File>) fileList) {
      File externalDir = Environment.getExternalStorageDirectory();

      // For example, sourceDir /a/b and file /a/b/x/y.dat give the relative path x/y.dat, which
      // becomes externalDir/x/y.dat.
      File resultFile = new File(externalDir, FilesKt.toRelativeString(file, sourceDir));

      boolean moved = PluginUtils.moveFile(file, resultFile);// 将文件转移
      if (moved) {
        movedCount = movedCount + 1;
        file.toString(); // ok
        resultFile.toString();// ok
      } else {
        file.toString(); // fail
      }

    }
    // An empty source folder gives 0 == 0, so it counts as done and the backup pass still runs.
    done = movedCount == fileList.size();
    if (done) {// 迁移完成
      ArrayList backupFiles = PluginUtils.listFiles(backupDir, true);
      ArrayList backupFilesList = new ArrayList();
      for (Object item : backupFiles) {
        File file = (File) item;
        if (file.isFile()) {
          backupFilesList.add(item);
        }
      }

      for (File file : (ArrayList<File>) backupFilesList) {
        // backupDir 转移到数据目录
        File modDataFile = new File(GameSaveFolders.resolveDataDir(),
            FilesKt.toRelativeString(file, backupDir));
        // Failed backup moves do not change the result.
        boolean moved = PluginUtils.moveFile(file, modDataFile);
        file.toString();
        if (moved) {
          modDataFile.toString();
        }
      }
    }
    if (!done &&
        Intrinsics.areEqual(AppContextHolder.getBaseContext().getPackageName(), "zombie.survival.craft.z") &&
        saveItem.slotId == 0) {
      File saveDirectory = GameSaveFolders.getModDataDir();

      File externalDir = Environment.getExternalStorageDirectory(); // 外部存储位置
      File externalGhStandalone = new File(externalDir, "com.gh.standalone");
      File zombiePackage = new File(externalGhStandalone, "zombie.survival.craft.z");
      File gameSaveDir = new File(zombiePackage, "files");
      ArrayList gameFiles = PluginUtils.listFiles(gameSaveDir, true);
      ArrayList gameFilesList = new ArrayList();
      for (Object item : gameFiles) {
        File file = (File) item;
        if (file.isFile()) {
          gameFilesList.add(item);
        }
      }

      int importCount = 0;
      for (File file : (ArrayList<File>) gameFilesList) {
        // 存档数据转移到应用外部文件目录
        File externalFilesDir = AppContextHolder.getBaseContext().getExternalFilesDir(null);

        File toFile = new File(externalFilesDir,
            FilesKt.toRelativeString(file, gameSaveDir));

        file.toString();
        toFile.toString();
        boolean moved = PluginUtils.moveFile(file, toFile);
        if (moved) {
          importCount += 1;
        }
      }
      // Unlike the first pass, an empty folder counts as failure here: at least one file must
      // exist, and every file must move.
      if (importCount != 0 && importCount == gameFilesList.size()) {
        done = true;
      } else {
        done = false;
      }
      gameFilesList.size();
    }
    return done;
  }
}
