package rock.paper.scissors

import com.solvoza.mod.core.moduiconfig.ModUiConfig

// WIP-TEMP: the classes that MenuConfigLambda names and other jobs own; this file goes when they
// are merged: ClickEvent (logs, issue 11), ModEntry/ModEntryRegistry (player mods, issue 7),
// GameSaveRunning/GameSaveResult/GameSaveStore (game saves, issue 8).
data class ClickEvent(val name: String, val value: String)

class ModEntry(@JvmField val key: Any?)

object ModEntryRegistry {
    val entries = LinkedHashMap<Any?, ModEntry>()
}

class GameSaveRunning(@JvmField val item: ModUiConfig.GameSaveItem)

class GameSaveResult(@JvmField val item: ModUiConfig.GameSaveItem, @JvmField val success: Boolean)

object GameSaveStore {
    fun restore(item: ModUiConfig.GameSaveItem): Boolean = false
    fun save(item: ModUiConfig.GameSaveItem): Boolean = false
}
