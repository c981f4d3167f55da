package rock.paper.scissors;

import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** A database that statements are prepared on, with Room's rules on where that may happen. */
public class Database {
    public final SupportSQLiteOpenHelper openHelper;

    public Database(SupportSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** Database work is refused on the main thread, where it would hold up the UI. */
    public void ensureOpen() {
        // This compares threads, not loopers, so every thread but the main one passes, other
        // looper threads included.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** A statement is not prepared inside a transaction that this thread did not open. */
    public void enforceWriteTransactionsPrevented() {
        // getWritableDatabase may open or create the database first. Outside any transaction,
        // every thread passes.
        if (openHelper.getWritableDatabase().inTransaction() && !openHelper.getWritableDatabase().isDbLockedByCurrentThread()) {
            throw new IllegalStateException("Cannot access database from a thread other than the one holding its transaction.");
        }
    }

    public DatabaseSession getThreadSession() {
        // A new session on every call, and nothing is kept per thread.
        return new DatabaseSession(openHelper);
    }
}
