package rock.paper.scissors;

import android.content.SharedPreferences;

public final class PrefsStore {

    public PrefsStore(ViewScope viewScope, String spName) {
        Checks.checkNotNullParameter(viewScope, "viewScope");
        Checks.checkNotNullParameter(spName, "spName");
        // Mode 0 is the private mode, so only this app can read the file. spName picks which
        // preference file is used.
        this.preferences = AppContextHolder.getApp().getSharedPreferences(spName, 0);
    }

    public final SharedPreferences preferences;
}
