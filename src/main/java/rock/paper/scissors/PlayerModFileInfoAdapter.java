/*
 * Room delete-or-update adapter for PlayerModFileInfoEntity rows, keyed by path. The mode fixed at
 * construction selects both the SQL text from createQuery and how bind fills its placeholders, so
 * the two always agree. Room compiles createQuery once, then calls bind for each entity.
 */
package rock.paper.scissors;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvoza.mod.core.db.AppDatabase;

public final class PlayerModFileInfoAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Mode 0 deletes; any other value updates.
     */
    public final int mode;

    public PlayerModFileInfoAdapter(AppDatabase appDatabase, int mode) {
        super(appDatabase);
        this.mode = mode;
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Both branches do the same thing, because bindEntity switches on the mode itself.
        switch (this.mode) {
            case 0:
                bindEntity(sqlStatement, (PlayerModFileInfoEntity) obj);
                return;
            default:
                bindEntity(sqlStatement, (PlayerModFileInfoEntity) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `PlayerModFileInfoEntity` WHERE `path` = ?";
            default:
                // Three placeholders: new path, id, and the path that selects the row.
                return "UPDATE OR REPLACE `PlayerModFileInfoEntity` SET `path` = ?,`id` = ? WHERE `path` = ?";
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqlStatement, PlayerModFileInfoEntity entity) {
        int whereIndex;
        switch (this.mode) {
            case 0:
                String path = entity.path;
                if (path == null) {
                    sqlStatement.bindNull(1);
                    return;
                } else {
                    sqlStatement.bindString(1, path);
                    return;
                }
            default:
                String newPath = entity.path;
                if (newPath == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, newPath);
                }
                String id = entity.id;
                if (id == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, id);
                }
                // The WHERE path is read from the same field as the new path, so only id really
                // changes. For path "a" and id "x", the bound values are ("a", "x", "a"). A null
                // path binds NULL, and in SQL `path` = NULL matches no row.
                String wherePath = entity.path;
                if (wherePath == null) {
                    whereIndex = 3;
                } else {
                    whereIndex = 3;
                    sqlStatement.bindString(3, wherePath);
                }
                if (wherePath == null) {
                    sqlStatement.bindNull(whereIndex);
                    return;
                }
                return;
        }
    }
}
