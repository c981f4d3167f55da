/*
 * MenuConfigLambda is a flow collector whose behaviour is picked by id: 0 filters UI configs, 1
 * reorders menu items, 2 records entries in the shared ModEntryRegistry and emits a snapshot, 3
 * runs the action of one item, and any other id forwards non-null values. Everything reaches
 * downstream through emit, so it runs in the collecting coroutine. Item actions share the store
 * and bridge held by AppContextHolder. For switch and seek bar items, the store update must
 * succeed before the bridge is called or the change is logged.
 */
package rock.paper.scissors

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import com.solvoza.mod.core.moduiconfig.ModUiConfig
import com.solvoza.mod.core.moduiconfig.ModuleConfig
import com.solvoza.mod.core.statistics.SlsLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collector that handles each value according to [id] and passes the result on to [downstream].
 */
class MenuConfigLambda(
    val downstream: FlowCollector<Any?>,
    val id: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                // The cast throws if the value is not a ModUiConfig, so this id must only be
                // collected from a flow of configs.
                val config = value as ModUiConfig
                // only a visible config whose main menu has items is passed on
                if (!config.isHiddenMenu && config.mainMenu?.items?.isNotEmpty() == true) {
                    downstream.emit(value)
                }
            }
            1 -> {
                val config = value as ModUiConfig
                // A null main menu stays null. The copy keeps every other menu field and replaces
                // only the item order, so the incoming config is not changed.
                val newMenu = config.mainMenu?.let { it.copy(items = arrangeItems(it.items)) }
                val newSubMenus = config.subMenus?.map { it.copy(items = arrangeItems(it.items)) }
                // Submenus are reordered with the same rule as the main menu before one rebuilt
                // config goes downstream.
                downstream.emit(config.copy(mainMenu = newMenu, subMenus = newSubMenus))
            }
            2 -> {
                val entry = value as ModEntry
                // A repeated key overwrites the earlier entry.
                ModEntryRegistry.entries[entry.key] = entry
                // toMap emits a copy, so later registry writes do not change what downstream
                // already received.
                downstream.emit(ModEntryRegistry.entries.toMap())
            }
            3 -> {
                val item = value as ModuleConfig
                when (item) {
                    is ModUiConfig.SwitchItem -> {
                        // Only a successful replace in the store leads to initialization, the
                        // bridge call and the log. A false result drops the action silently.
                        if (AppContextHolder.getModUiConfigStore().replaceItem(item)) {
                            AppContextHolder.ensureInitialized()
                            ModUiBridge.onItemAction(
                                MoshiHolder.getMoshi().adapter(ModUiConfig.SwitchItem::class.java).toJson(item)
                            )
                            // The log value is one of two fixed labels chosen by item.state.
                            SlsLog.report(LogEntry(item.name, if (item.state) "\u5f00\u542f" else "\u5173\u95ed"))
                        }
                    }
                    is ModUiConfig.ButtonItem -> {
                        // Buttons have no stored state, so they go straight to the bridge with
                        // their JSON form.
                        AppContextHolder.ensureInitialized()
                        ModUiBridge.onItemAction(
                            MoshiHolder.getMoshi().adapter(ModUiConfig.ButtonItem::class.java).toJson(item)
                        )
                        // An empty button text is logged as "+".
                        SlsLog.report(LogEntry(item.name, if (item.text.isEmpty()) "+" else item.text))
                    }
                    is ModUiConfig.LinkButtonItem -> {
                        AppContextHolder.ensureInitialized()
                        ModUiBridge.onItemAction(
                            MoshiHolder.getMoshi().adapter(ModUiConfig.LinkButtonItem::class.java).toJson(item)
                        )
                        // The link opens in whatever app shows its uri; without one, nothing opens.
                        runCatching {
                            AppContextHolder.getBaseContext().startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(item.uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                        SlsLog.report(LogEntry(item.name, if (item.text.isEmpty()) "+" else item.text))
                    }
                    is ModUiConfig.DebugButtonItem -> {
                        AppContextHolder.ensureInitialized()
                        ModUiBridge.onItemAction(
                            MoshiHolder.getMoshi().adapter(ModUiConfig.DebugButtonItem::class.java).toJson(item)
                        )
                        SlsLog.report(LogEntry(item.name, if (item.text.isEmpty()) "+" else item.text))
                    }
                    is ModUiConfig.SeekBarItem -> {
                        if (AppContextHolder.getModUiConfigStore().replaceItem(item)) {
                            AppContextHolder.ensureInitialized()
                            ModUiBridge.onItemAction(
                                MoshiHolder.getMoshi().adapter(ModUiConfig.SeekBarItem::class.java).toJson(item)
                            )
                            SlsLog.report(LogEntry(item.name, item.progress.toString()))
                        }
                    }
                    is ModUiConfig.GameSaveItem -> {
                        // The start action is emitted before the IO work, so downstream can show a
                        // running state first.
                        downstream.emit(GameSaveStartAction(item))
                        val start = SystemClock.elapsedRealtime()
                        val success = if (item.actionLoad) {
                            SlsLog.report(LogEntry(item.name, item.loadButtonText))
                            // Loading and saving run on the IO dispatcher, and the block's result
                            // is cast to Boolean for the end action.
                            withContext(Dispatchers.IO, GameSaveExistsCheck(item, null) as suspend CoroutineScope.() -> Any?) as Boolean
                        } else {
                            SlsLog.report(LogEntry(item.name, item.saveButtonText))
                            withContext(Dispatchers.IO, GameSaveCopier(item, null) as suspend CoroutineScope.() -> Any?) as Boolean
                        }
                        // keep the running state visible for at least 1400 ms
                        val elapsed = SystemClock.elapsedRealtime() - start
                        // For example, work that takes 300 ms is followed by a 1100 ms delay,
                        // while work that takes 2000 ms gets none.
                        if (elapsed < 1400) {
                            delay(1400 - elapsed)
                        }
                        // The end action carries the success flag from whichever of load or save
                        // ran.
                        downstream.emit(GameSaveEndAction(item, success))
                    }
                    is ModUiConfig.SubMenuItem -> {
                        // Opening a submenu is only logged here; nothing is emitted.
                        SlsLog.report(LogEntry(item.name, item.text))
                    }
                    is ModUiConfig.StateLabelItem, is ModUiConfig.SubMenuPlayerModItem -> Unit
                    else -> Unit
                }
            }
            else -> {
                // Null values are dropped rather than forwarded.
                if (value != null) {
                    downstream.emit(value)
                }
            }
        }
    }

    // Items without a position keep their order; positioned items are inserted at their
    // position, or appended when it lies beyond the end.
    private fun arrangeItems(items: List<ModuleConfig>): List<ModuleConfig> {
        // For example, A(-1), B(-1), C(0), D(5) start as [A, B]. C is inserted at 0 to give [C, A,
        // B], and D is appended to give [C, A, B, D].
        val arranged = items.filter { it.itemIndex == -1 }.toMutableList()
        for (item in items.filter { it.itemIndex != -1 }.sortedWith(compareBy { it.itemIndex })) {
            // Positions past the end become an append, which keeps add within its allowed range.
            var index = if (item.itemIndex < arranged.size) item.itemIndex else arranged.lastIndex + 1
            // A negative position other than -1 would make add throw, so it is moved to the front
            // instead.
            if (index < 0) {
                index = 0
            }
            arranged.add(index, item)
        }
        return arranged
    }

}
