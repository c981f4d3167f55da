package rock.paper.scissors;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Makes the helper that opens a Room database's file. */
public interface OpenHelperFactory extends SupportSQLiteOpenHelper.Factory {
}
