/*
 * Hands out prepared SQL statements for a database, reusing one shared statement and preparing
 * fresh ones while it is taken. The same fields can instead hold a Context and a per-key cache of
 * MenuItem wrappers. The constructor decides the role: the Database one sets up the in-use flag
 * and the statement supplier, while the Context one leaves inUse null for wrapMenuItem to fill.
 * acquireStatement and releaseStatement pair up around each use.
 */
package rock.paper.scissors;

import android.content.Context;
import android.view.MenuItem;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SqliteStatementPool {

    // Holds the in-use flag for statements, or the menu item wrapper map.
    public Object inUse;
    public Object statementSupplier;
    // Holds the database, or the context used for menu item wrappers.
    public Object database;

    public abstract void onCreate();

    public SqliteStatementPool(Context context) {
        this.database = context;
    }

    /**
     * inUse starts false, so the first acquireStatement takes the shared statement from the
     * supplier.
     */
    public SqliteStatementPool(Database db) {
        Checks.checkNotNullParameter(db, "database");
        this.database = db;
        this.inUse = new AtomicBoolean(false);
        this.statementSupplier = Checks.memoize(new CachedStatementSupplier(1, this));
    }

    public abstract ValueStore getConnection();

    /**
     * Get the SQL string.
     */
    public abstract String getSql();

    public abstract void bind(Object key, Object value);


    public final SqlStatement acquireStatement() {
        Database databaseToUse = (Database) this.database;
        databaseToUse.ensureOpen();
        // Only the caller whose compare-and-set flips the flag from false to true gets the shared
        // statement; any caller while it is taken gets a newly prepared one.
        if (!((AtomicBoolean) inUse).compareAndSet(false, true)) {
            return prepareNewStatement();
        }
        return (SqlStatement) ((LazyValue) this.statementSupplier).get();
    }


    public final void releaseStatement(SqlStatement sqlStatement) {
        Checks.checkNotNullParameter(sqlStatement, "statement");
        SqlStatement statement = (SqlStatement) ((LazyValue) statementSupplier).get();
        // Only releasing the shared statement clears the flag; statements from prepareNewStatement
        // are ignored here.
        if (sqlStatement == statement) {
            ((AtomicBoolean) inUse).set(false);
        }
    }

    public final SqlStatement prepareNewStatement() {
        // Prepares getSql() on the current thread's session, after checking that the database is
        // open.
        String sql = getSql();
        Database db = (Database) this.database;
        Checks.checkNotNullParameter(sql, "sql");
        db.ensureOpen();
        db.enforceWriteTransactionsPrevented();
        return db.getThreadSession().getWritableDatabase().prepare(sql);
    }


    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof MenuItemKey) {
            MenuItemKey key = (MenuItemKey) menuItem;
            // The map is created on first use, since a pool built from a Context starts with inUse
            // null.
            if (inUse == null) {
                inUse = new ArrayBackedMap();
            }
            // One wrapper per key: later calls with the same key get the cached wrapper, and items
            // that are not MenuItemKey pass through unchanged.
            MenuItem menuItemWrapper = (MenuItem) ((ArrayBackedMap) inUse).getOrDefault(key, null);
            if (menuItemWrapper == null) {
                menuItemWrapper = new MenuItemWrapper((Context) database, key);
                ((ArrayBackedMap) inUse).put(key, menuItemWrapper);
            }
            return menuItemWrapper;
        }
        return menuItem;
    }

    public final Object[] toArray(int offset, Object[] array) {
        int size = getSize();
        // Follows the Collection.toArray contract: an array that is too small is replaced by one
        // of the same component type, e.g. size 3 with length 5 fills indices 0 to 2 and sets
        // index 3 to null.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int index = 0; index < size; index++) {
            array[index] = get(index, offset);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    public abstract int getSize();
    public abstract Object get(int index, int offset);

    public abstract int indexOf(Object obj);
    public abstract Object getAt(int index, Object value);

    public abstract int indexOfValue(Object obj);


    public abstract void clearBinding(int index);

    /**
     * Removes every key not in the collection and reports whether the map shrank.
     */
    public static boolean retainKeys(Map map, Collection collection) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return size != map.size();
    }

    public static boolean setEquals(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set2 = (Set) obj;
            // Equal sizes plus containsAll mean the sets are equal; a NullPointerException or
            // ClassCastException from containsAll counts as not equal.
            try {
                return set.size() == set2.size() && set.containsAll(set2);
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }

}
