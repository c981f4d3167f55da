package rock.paper.scissors;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PrefsStore {

    public PrefsStore(CoroutineScope viewScope, String spName) {
        Intrinsics.checkNotNullParameter(viewScope, "viewScope");
        Intrinsics.checkNotNullParameter(spName, "spName");
        // Mode 0 is the private mode, so only this app can read the file. spName picks which
        // preference file is used.
        this.preferences = AppContextHolder.getApp().getSharedPreferences(spName, 0);
    }

    public final SharedPreferences preferences;
}
