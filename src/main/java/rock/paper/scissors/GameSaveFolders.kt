package rock.paper.scissors

import com.solvoza.mod.core.moduiconfig.ModUiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * The game-save folders: where each slot keeps its copies, and the game's data folder that the
 * rules without sdcard read and a load writes back.
 */
object GameSaveFolders {

    /** The plug-in's own data folder; the slots are kept under it. */
    @JvmStatic
    val modDataDir: File
        get() = File(AppContextHolder.getBaseContext().filesDir, "mod_data")

    /** The slot's folder, its copy of the sdcard rules' files and its copy of the other rules' files. */
    @JvmStatic
    fun resolve(item: ModUiConfig.GameSaveItem): Triple<File, File, File> {
        // For example, slot 2 gives filesDir/mod_data/gamesave/2, with sdcard and data folders
        // inside it.
        val slot = File(modDataDir, "gamesave/" + item.slotId)
        return Triple(slot, File(slot, "sdcard"), File(slot, "data"))
    }

    /** The game's data folder. */
    @JvmStatic
    fun resolveDataDir(): File = AppContextHolder.getBaseContext().dataDir

    /**
     * The start's part of a load: the slot that GameSaveLoadConfigWriter left for this start is put
     * back (SaveMigrationTask) before the game reads its files, once.
     */
    @JvmStatic
    fun loadPendingSave() {
        val prefs = AppContextHolder.getPluginSharedPrefs()
        if (!prefs.getBoolean("gamesaveLoadEnable", false)) return
        // The flag is cleared and committed before the load, so a load that fails or crashes is
        // not tried again on the next start.
        prefs.edit().putBoolean("gamesaveLoadEnable", false).commit()
        // Missing or unparseable config ends here with the flag already off.
        val json = prefs.getString("gamesaveLoadConfig", null) ?: return
        val item = MoshiHolder.getMoshi().adapter(ModUiConfig.GameSaveItem::class.java).fromJson(json) ?: return
        // runBlocking holds the calling thread until the migration is done, so the game reads its
        // files only after that.
        @Suppress("UNCHECKED_CAST")
        runBlocking(block = SaveMigrationTask(item, null) as suspend CoroutineScope.() -> Any?)
    }
}
