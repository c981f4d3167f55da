package rock.paper.scissors;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO of the downloaded mods (PlayerModDownloadEntity), in the form Room generates: insert or
 * replace, every row, delete by id. The plan state is stored as its ordinal.
 */
public final class DownloadDao {
    public final RoomDatabase db;
    /** The plan-state converter. */
    public final PlanState planStateConverter = new PlanState();
    public final ModEntityInsertAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter<PlayerModDownloadEntity> deleteAdapter;

    public DownloadDao(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new ModEntityInsertAdapter(this, db, 0);
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PlayerModDownloadEntity>(db) {
            @Override
            protected String createQuery() {
                // Matches on id alone; the entity's other columns play no part.
                return "DELETE FROM `PlayerModDownloadEntity` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PlayerModDownloadEntity entity) {
                // bindString rejects a null, so an entity to delete must have an id.
                statement.bindString(1, entity.id);
            }
        };
    }

    public final void insert(PlayerModDownloadEntity entity) {
        // Throws if a suspending transaction is open, since this blocking call could deadlock it.
        db.assertNotSuspendingTransaction();
        // endTransaction in finally rolls back unless setTransactionSuccessful was reached, so a
        // failed write leaves nothing.
        db.beginTransaction();
        try {
            insertAdapter.insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final void delete(PlayerModDownloadEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deleteAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final List<PlayerModDownloadEntity> getAll() {
        // No bind arguments; the pooled query must be released, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `PlayerModDownloadEntity`", 0);
        db.assertNotSuspendingTransaction();
        // The cursor is read directly, not copied into memory first, and has no cancellation
        // signal.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Indexes are looked up once by name; a missing column throws instead of reading the
            // wrong data.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int gameVersion = CursorUtil.getColumnIndexOrThrow(cursor, "gameVersion");
            int url = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int md5 = CursorUtil.getColumnIndexOrThrow(cursor, "md5");
            int isUncompressed = CursorUtil.getColumnIndexOrThrow(cursor, "isUncompressed");
            int planState = CursorUtil.getColumnIndexOrThrow(cursor, "planState");
            int totalUncompressedSize = CursorUtil.getColumnIndexOrThrow(cursor, "totalUncompressedSize");
            int remoteCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "remoteCreateTime");
            int downloadCompletedTime = CursorUtil.getColumnIndexOrThrow(cursor, "downloadCompletedTime");
            // Sized to the row count up front.
            List<PlayerModDownloadEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isUncompressed reads true for any nonzero value; the stored planState gets 1
                // added, so a stored 0 becomes 1.
                result.add(new PlayerModDownloadEntity(cursor.getString(id), cursor.getString(name),
                        cursor.getString(categoryId), cursor.getString(categoryName), cursor.getString(gameVersion),
                        cursor.getString(url), cursor.getString(md5), cursor.getInt(isUncompressed) != 0,
                        cursor.getInt(planState) + 1, cursor.getLong(totalUncompressedSize),
                        cursor.getLong(remoteCreateTime), cursor.getLong(downloadCompletedTime)));
            }
            return result;
        } finally {
            // The cursor closes before the query is released, on success and on any throw.
            cursor.close();
            query.release();
        }
    }
}
