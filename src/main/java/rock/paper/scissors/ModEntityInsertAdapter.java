/*
 * Room insertion adapter that serves two tables from one class, chosen by kind. Kind 0 writes
 * PlayerModDownloadEntity rows and any other kind writes PlayerModFileInfoEntity rows. createQuery
 * supplies an INSERT OR REPLACE statement and bind fills its placeholders by position, so the
 * column order in both methods must stay in step. The owner is used only in kind 0, cast to
 * DownloadDao.
 */
package rock.paper.scissors;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ModEntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Picks both the SQL text and the binding branch; only 0 selects the download entity.
     */
    public final int kind;
    public final Object owner;

    public ModEntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // Holds isUncompressed as 0 or 1 for column 8.
        int flag = 0;
        switch (this.kind) {
            case 0:
                PlayerModDownloadEntity entity = (PlayerModDownloadEntity) item;
                // Each nullable string is bound as SQL NULL or as its text; indexes 1 to 7 follow
                // the column list in createQuery.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                if (entity.categoryId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.categoryId);
                }
                if (entity.categoryName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.categoryName);
                }
                if (entity.gameVersion == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.gameVersion);
                }
                if (entity.url == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.url);
                }
                if (entity.md5 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.md5);
                }
                // true becomes 1 and sets flag to 1; false leaves flag at 0.
                long uncompressed = entity.isUncompressed ? 1 : 0;
                if (1 == uncompressed) {
                    flag = 1;
                }
                statement.bindLong(8, (long) flag);
                ((DownloadDao) this.owner).planStateConverter.getClass();
                int planState = entity.planState;
                PlanState.validate(planState, "value");
                // throw null raises a NullPointerException, so a planState of 0 never reaches the
                // statement.
                if (planState == 0) {
                    throw null;
                }
                // Stored as a zero-based ordinal
                planState--;
                // For example, a planState of 3 is bound as 2 in column 9.
                statement.bindLong(9, planState);
                // The remaining long fields bind directly to columns 10 to 12.
                statement.bindLong(10, entity.totalUncompressedSize);
                statement.bindLong(11, entity.remoteCreateTime);
                statement.bindLong(12, entity.downloadCompletedTime);
                return;
            default:
                // Binds path to column 1 and id to column 2, matching the two-column query below.
                PlayerModFileInfoEntity fileInfoEntity = (PlayerModFileInfoEntity) item;
                if (fileInfoEntity.path == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, fileInfoEntity.path);
                }
                if (fileInfoEntity.id == null) {
                    statement.bindNull(2);
                    return;
                } else {
                    statement.bindString(2, fileInfoEntity.id);
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With OR REPLACE, SQLite deletes a row whose key conflicts and inserts the new
                // one instead of failing.
                return "INSERT OR REPLACE INTO `PlayerModDownloadEntity` (`id`,`name`,`categoryId`,`categoryName`,`gameVersion`,`url`,`md5`,`isUncompressed`,`planState`,`totalUncompressedSize`,`remoteCreateTime`,`downloadCompletedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `PlayerModFileInfoEntity` (`path`,`id`) VALUES (?,?)";
        }
    }
}
