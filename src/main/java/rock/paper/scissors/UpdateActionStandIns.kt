package rock.paper.scissors

import android.content.SharedPreferences

// Stand-ins so that ClickActionListener's update action compiles before the update prompt
// (issue 10) is joined; that job puts the real pieces in their place.

/** The update prompt, as the update action reads it. */
interface PluginHost {
    val context: HostContext
    val state: Int
    fun onUpdateClick(text: String)
}

/** The preference file of the given name, the one PrefsStore opens; UpdateConfig reads it too. */
object SettingsStore {
    @JvmStatic
    operator fun get(name: String): Prefs = Prefs(AppContextHolder.getApp().getSharedPreferences(name, 0))

    class Prefs(@JvmField val preferences: SharedPreferences)
}
