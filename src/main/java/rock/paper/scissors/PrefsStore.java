package rock.paper.scissors;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PrefsStore {

    public PrefsStore(CoroutineScope viewScope, String spName) {
        Intrinsics.checkNotNullParameter(viewScope, "viewScope");
        Intrinsics.checkNotNullParameter(spName, "spName");
        // Only this app can read the file. spName picks which preference file is used.
        this.preferences = AppContextHolder.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public final SharedPreferences preferences;
}
