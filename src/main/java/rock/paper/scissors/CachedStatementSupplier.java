package rock.paper.scissors;

import kotlin.jvm.functions.Function0;

/** Prepares the statement a pool shares between its callers. */
public final class CachedStatementSupplier implements Function0<Object> {
    public final int kind;
    public final SqliteStatementPool pool;

    public CachedStatementSupplier(int kind, SqliteStatementPool pool) {
        this.kind = kind;
        this.pool = pool;
    }

    @Override
    public Object invoke() {
        // Every invoke prepares another statement; kind plays no part in it.
        return pool.prepareNewStatement();
    }
}
