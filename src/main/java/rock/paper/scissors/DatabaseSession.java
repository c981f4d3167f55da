package rock.paper.scissors;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The calling thread's access to a Database. */
public final class DatabaseSession {
    public final SupportSQLiteOpenHelper openHelper;

    public DatabaseSession(SupportSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public WritableDatabase getWritableDatabase() {
        // Each call wraps the helper's writable database anew. The first call may create or
        // upgrade the file.
        return new WritableDatabase(openHelper.getWritableDatabase());
    }
}
