package com.solvoza.mod.core.moduiconfig

/** The base of every menu item: each one has an id and its index in its menu. */
abstract class ModuleConfig {
    /**
     * replaceItem matches items by this id alone.
     */
    abstract val id: Int
    abstract val itemIndex: Int
}
