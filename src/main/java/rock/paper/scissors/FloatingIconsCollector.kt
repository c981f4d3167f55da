package rock.paper.scissors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the floating icons over each activity that comes up once the config exists (kind 0): the
 * command-list icon, and the menu's icon unless the config hides the menu. A dialog already kept
 * for that activity is reused.
 */
class FloatingIconsCollector(@JvmField val kind: Int, @JvmField val value: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that are not a HostContext are ignored.
        val host = value as? HostContext ?: return
        // Read once per event; a null config leaves the menu icon shown.
        val config = AppContextHolder.getModUiConfigStore().configState.value as com.solvoza.mod.core.moduiconfig.ModUiConfig?
        val dialogs = AppContextHolder.getDialogManager().filterItemsByContext(host)
        // Each icon is shown only when the host has none of its kind yet, so repeated events add
        // no more dialogs.
        if (dialogs.none { it is FloatingIconDialog }) FloatingIconDialog(host).show()
        if (config?.isHiddenMenu != true && dialogs.none { it is MenuIconDialog }) MenuIconDialog(host).show()
    }
}
