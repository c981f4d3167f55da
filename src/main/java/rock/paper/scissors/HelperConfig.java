package rock.paper.scissors;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * How to open a database: its name (null for one in memory), the callback that creates and
 * upgrades it, and its options.
 */
public final class HelperConfig {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    /**
     * The only mutable option. The constructor doesn't set it, so it starts false.
     */
    public boolean writeAheadLoggingEnabled;

    /**
     * A null name means an in-memory database, which lasts only while it is open.
     */
    public HelperConfig(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
                        boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
