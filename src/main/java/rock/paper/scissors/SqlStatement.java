package rock.paper.scissors;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled SQL statement that a pool hands out. */
public final class SqlStatement {
    public final SupportSQLiteStatement statement;

    /**
     * Holds the given statement as is; nothing here compiles or closes it.
     */
    public SqlStatement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }
}
