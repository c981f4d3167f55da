package rock.paper.scissors;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/** Opens the database with the platform's SQLite. */
public final class DefaultOpenHelperFactory implements OpenHelperFactory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // Makes a new framework factory for each helper; this class holds no state.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
