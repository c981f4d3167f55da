package rock.paper.scissors;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The shared statements of the file-info DAO (PlayerModFileView): kind 0 deletes the files of one
 * mod id, any other kind deletes every file row.
 */
public final class DaoSharedStatement extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public DaoSharedStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the mod id bound at index 1 before it runs.
                return "DELETE FROM `PlayerModFileInfoEntity` WHERE `id` = ?";
            default:
                // Any kind other than 0, negative ones included, clears the whole table.
                return "DELETE FROM `PlayerModFileInfoEntity`";
        }
    }
}
