/*
 * Exposes one private preferences store, opened once during class initialization.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ObbPrefsHolder
{
    public static final SharedPreferences prefs;

    static
    {
        // Runs on first use of the class, so AppContextHolder must already return a non-null
        // context.
        prefs = AppContextHolder.getBaseContext().getSharedPreferences("com.solvoza.mod.obbinstallation.prefs", Context.MODE_PRIVATE);
    }
}
