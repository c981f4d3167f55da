package rock.paper.scissors;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Opens a database and hands its creation, upgrades and opening to the callback, which sees the
 * database wrapped once (kept in dbRef) as a SupportSQLiteDatabase.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final ValueHolder dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    /**
     * Stored only, since nothing in this class reads it.
     */
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, ValueHolder dbRef,
                              SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        // The null factory gives the framework's default cursors. callback.version decides whether
        // onUpgrade or onDowngrade runs.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /** The wrapper of db, made on first use and again when the helper opens another database. */
    public FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        FrameworkSQLiteDatabase wrapped = (FrameworkSQLiteDatabase) this.dbRef.value;
        // isDelegate compares the wrapped database with db. Callbacks during one open reuse the
        // wrapper, and a reopened database gets a new one.
        if (wrapped == null || !wrapped.isDelegate(db)) {
            wrapped = new FrameworkSQLiteDatabase(db);
            this.dbRef.value = wrapped;
        }
        return wrapped;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Every callback goes through wrap. Opening a version 1 file with callback.version 3 runs
        // onConfigure, then onUpgrade(db, 1, 3), then onOpen, all on one wrapper.
        this.callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper throws on a downgrade by default. Here the callback decides instead.
        this.callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.callback.onOpen(wrap(db));
    }
}
