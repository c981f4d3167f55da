package com.solvoza.mod.core.moduiconfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectConfigs(collector: ModUiConfigStore) = combineTransform(
    collector.pendingConfig as Flow<ModUiConfig?>, collector.uiConfig as Flow<ModUiConfig?>
) { pendingConfig, newConfig ->
    when {
        pendingConfig == null -> emit(newConfig)
        // With no pending config, the new one passes through unchanged, and likewise the reverse,
        // so either source alone still drives updates.
        newConfig == null -> emit(pendingConfig)
        else -> {
            // Main-menu items are appended after the pending ones; if the pending config has no
            // main menu, the new main menu is taken as it is.
            val newMainMenu = pendingConfig.mainMenu?.let { main ->
                main.copy(items = main.items.toMutableList().apply {
                    newConfig.mainMenu?.let { newMain -> addAll(newMain.items) }
                })
            } ?: newConfig.mainMenu
            // A null pending submenu list starts empty when there are new submenus to add.
            val newSubMenus = pendingConfig.subMenus?.let { subs ->
                subs.toMutableList()
            } ?: newConfig.subMenus?.let { mutableListOf() }
            // Combine or add new submenu items
            newConfig.subMenus?.forEach { newSub ->
                newSubMenus?.apply {
                    // Submenus are matched by code, and items of a match are appended to that
                    // entry.
                    val idx = indexOfFirst { it.code == newSub.code }
                    if (idx != -1) {
                        val oldSub = this[idx]
                        this[idx] = oldSub.copy(items = oldSub.items.toMutableList().apply { addAll(newSub.items) })
                    } else {
                        // An unmatched new submenu is appended with its own mutable copy of its
                        // item list.
                        add(newSub.copy(items = newSub.items.toMutableList()))
                    }
                }
            }

            emit(
                pendingConfig.copy(
                    mainMenu = newMainMenu,
                    subMenus = newSubMenus
                )
            )
        }
    }
}.distinctUntilChanged().collect { newConfig ->
    collector.updateAction.emit(newConfig)
}
