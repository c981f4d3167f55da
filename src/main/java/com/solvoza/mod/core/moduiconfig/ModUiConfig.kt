/*
 * Describes the structure of a mod UI configuration parsed from JSON with Moshi's generated
 * adapters: a main menu, optional sub-menus and a hidden-menu flag. Each menu holds a list of
 * items whose classes all extend ModuleConfig and share an id and an itemIndex. Every item also
 * carries a type string, and the classes differ in which extra fields they require. @JvmField
 * exposes most fields to Java as plain fields without getters.
 */
package com.solvoza.mod.core.moduiconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a key is absent, Moshi codegen falls back to the Kotlin defaults, so a missing mainMenu or
 * subMenus becomes null and a missing isHiddenMenu becomes false.
 */
@JsonClass(generateAdapter = true)
data class ModUiConfig(
    @JvmField
    @Json(name = "mainMenu") val mainMenu: Menu? = null,
    @JvmField
    @Json(name = "subMenus") val subMenus: List<Menu>? = null,
    @JvmField
    @Json(name = "isHiddenMenu") val isHiddenMenu: Boolean = false
) {
    // --- Menu Definition ---
    @JsonClass(generateAdapter = true)
    data class Menu(
        @JvmField
        @Json(name = "code") val code: String,
        @JvmField
        @Json(name = "title") val title: String,
        @JvmField
        @Json(name = "items") val items: List<ModuleConfig>
    )

    @JsonClass(generateAdapter = true)
    data class ButtonItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "code") val code: String,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "text") val text: String,
    ) : ModuleConfig()

    /**
     * Has the same fields as ButtonItem, so only the concrete class tells a sub-menu entry apart
     * from a button.
     */
    @JsonClass(generateAdapter = true)
    data class SubMenuItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "code") val code: String,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "text") val text: String,
    ) : ModuleConfig()

    /**
     * Has the same fields as ButtonItem plus a required uri.
     */
    @JsonClass(generateAdapter = true)
    data class LinkButtonItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "code") val code: String,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "text") val text: String,
        @JvmField
        @Json(name = "uri") val uri: String,
    ) : ModuleConfig()

    /**
     * Unlike the other items' keys, debugInfo is read from the snake_case key debug_info, and it
     * is optional because the property has a default.
     */
    @JsonClass(generateAdapter = true)
    data class DebugButtonItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "code") val code: String,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "text") val text: String,
        @JvmField
        @Json(name = "debug_info") val debugInfo: String = "",
    ) : ModuleConfig()

    /**
     * Has no code or text fields, and instead requires a gameId string.
     */
    @JsonClass(generateAdapter = true)
    data class SubMenuPlayerModItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "gameId") val gameId: String,
    ) : ModuleConfig()

    /**
     * state is a required Boolean, so the JSON must give the switch's initial value explicitly.
     */
    @JsonClass(generateAdapter = true)
    data class SwitchItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "code") val code: String,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "state") val state: Boolean,
    ) : ModuleConfig()

    @JsonClass(generateAdapter = true)
    data class GameSaveItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "slotId") val slotId: Int,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "saveButtonText") val saveButtonText: String,
        @JvmField
        @Json(name = "loadButtonText") val loadButtonText: String,
        @JvmField
        @Json(name = "rules") val rules: List<Rule>,
        @JvmField
        val actionLoad: Boolean = true,
    ) : ModuleConfig() {

        // All four fields are required, and the regexp text is kept as a String and never compiled
        // here.
        @JsonClass(generateAdapter = true)
        data class Rule(
            @JvmField
            @Json(name = "sdcard") val sdcard: Boolean,
            @JvmField
            @Json(name = "recursive") val recursive: Boolean,
            @JvmField
            @Json(name = "dir") val dir: String,
            @JvmField
            @Json(name = "regexp") val regexp: String,
        )
    }

    @JsonClass(generateAdapter = true)
    data class SeekBarItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "code") val code: String,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "maxProgress") val maxProgress: Int,
        @JvmField
        @Json(name = "progress") val progress: Int,
        @JvmField
        @Json(name = "state") val state: Boolean,
        @JvmField
        @Json(name = "stateTrueText") val stateTrueText: String,
        @JvmField
        @Json(name = "stateFalseText") val stateFalseText: String,
        @JvmField
        val rules: List<Rule>,
    ) : ModuleConfig() {

        /**
         * rangeStart and rangeEnd are Ints while initialValue and diff are Doubles, and nothing
         * here checks that rangeStart does not exceed rangeEnd.
         */
        @JsonClass(generateAdapter = true)
        data class Rule(
            @JvmField
            @Json(name = "prefix") val prefix: String,
            @JvmField
            @Json(name = "rangeStart") val rangeStart: Int,
            @JvmField
            @Json(name = "rangeEnd") val rangeEnd: Int,
            @JvmField
            @Json(name = "initialValue") val initialValue: Double,
            @JvmField
            @Json(name = "diff") val diff: Double,
        )
    }

    /**
     * Carries only a name and a text besides the shared fields, with no code and no state.
     */
    @JsonClass(generateAdapter = true)
    data class StateLabelItem(
        @Json(name = "id") override val id: Int,
        @JvmField
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @JvmField
        @Json(name = "name") val name: String,
        @JvmField
        @Json(name = "text") val text: String,
    ) : ModuleConfig()
}
