package rock.paper.scissors;

import com.solvoza.mod.core.db.AppDatabase;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The database part of an unzip, run by ZipExtractor inside its transaction: records each unzipped
 * file under the mod's id, then marks the mod installed with its unzipped size.
 */
public final class ExtractTask implements Runnable {
    public final AppDatabase database;
    public final List<String> paths;
    public final Ref.LongRef counter;
    public final PlayerModDownloadEntity entity;

    public ExtractTask(AppDatabase database, List<String> paths, Ref.LongRef counter, PlayerModDownloadEntity entity) {
        this.database = database;
        this.paths = paths;
        this.counter = counter;
        this.entity = entity;
    }

    @Override
    public final void run() {
        // The cast requires the dao's insert adapter to be a ModEntityInsertAdapter; anything else
        // throws ClassCastException.
        ModEntityInsertAdapter files = (ModEntityInsertAdapter) database.getFileInfoDao().insertAdapterOrTitle;
        for (String path : paths) {
            // One row per unzipped path, each keyed by the mod's id.
            files.insert(new PlayerModFileInfoEntity(path, entity.id));
        }
        // The download row is written again with installed true, state INSTALLED and
        // counter.element as its size; every other field is copied from entity.
        database.getDownloadDao().insert(new PlayerModDownloadEntity(entity.id, entity.name, entity.categoryId,
                entity.categoryName, entity.gameVersion, entity.url, entity.md5, true, PlanState.INSTALLED,
                counter.element, entity.remoteCreateTime, entity.downloadCompletedTime));
    }
}
