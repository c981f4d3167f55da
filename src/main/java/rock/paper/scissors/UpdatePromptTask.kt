package rock.paper.scissors

import com.solvoza.mod.core.pluginnative.PluginNativeBridge
import com.solvoza.mod.core.updateconfig.UpdateConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.json.JSONObject

/**
 * The start's update check, once the game's activity is up. The native config's package version
 * (pkgVersion) newer than the installed game's prompts with the native config's "updateConfig",
 * when its status asks for a hint. An installed version newer than at the last start means an
 * update has completed, which is logged.
 */
suspend fun updatePromptTask() {
    // Suspends until the first non-null host, i.e. until the game's activity is up.
    val host = (AppContextHolder.getActivityMonitor().currentHostFlow as Flow<Any?>).filterNotNull().first() as HostContext
    val installedName = PluginNativeBridge.getVersionName()
    val installed = versionOf(installedName)
    val prefs = PrefsStore(AppContextHolder.scope, "update_settings").preferences
    val last = prefs.getString("installed_version", null)
    // The new version is saved before comparing, so one upgrade is logged once; a first start (no
    // saved value) logs nothing.
    prefs.edit().putString("installed_version", installedName).apply()
    // An equal or older version logs nothing.
    if (last != null && installed.compareTo(versionOf(last)) > 0) {
        packageUpdateCompletedTask()
    }
    // A missing pkgVersion reads as 0.0, so it never prompts.
    if (versionOf(ConfigValueInitializer.pkgVersion.produce() as String?).compareTo(installed) <= 0) {
        return
    }
    // A missing config, a missing "updateConfig" or any parse failure skips the prompt without
    // error.
    val config = runCatching {
        val json = JSONObject(ConfigValueInitializer.configJson.getConfigString() ?: "").getJSONObject("updateConfig")
        (ConfigValueInitializer.moshi.produce() as Moshi).adapter(UpdateConfig::class.java).fromJson(json.toString())
    }.getOrNull() ?: return
    if (config.shouldShowHint()) {
        UpdatePromptDialog(host, config).show()
    }
}

/** "major.minor[.label][-suffix]", e.g. "1.2.3-beta"; a missing or non-numeric part reads as 0. */
private fun versionOf(name: String?): VersionInfo {
    val parts = (name ?: "").substringBefore('-').split('.', limit = 3)
    return VersionInfo(
        parts[0].toIntOrNull() ?: 0,
        parts.getOrNull(1)?.toIntOrNull() ?: 0,
        parts.getOrNull(2) ?: "",
        (name ?: "").substringAfter('-', ""),
    )
}
