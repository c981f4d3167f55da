package rock.paper.scissors;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A database open for writing; prepare compiles a statement on it. */
public final class WritableDatabase {
    public final SupportSQLiteDatabase database;

    public WritableDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public SqlStatement prepare(String sql) {
        // Compiles anew on every call; nothing is cached here.
        return new SqlStatement(database.compileStatement(sql));
    }
}
