package com.solvoza.mod.core.moduiconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every top-level field has a default, so an empty object "{}" parses to no menus with the menu
 * shown. In the nested types, non-null fields without a default are required: the generated
 * adapters reject payloads where they are missing or null.
 */
@JsonClass(generateAdapter = true)
data class ModUiConfig(
    @Json(name = "mainMenu") @JvmField val mainMenu: Menu? = null,
    @Json(name = "subMenus") @JvmField val subMenus: List<Menu>? = null,
    @Json(name = "isHiddenMenu") @JvmField val isHiddenMenu: Boolean = false
) {
    // --- Menu Definition ---
    @JsonClass(generateAdapter = true)
    data class Menu(
        @Json(name = "code") @JvmField val code: String,
        @Json(name = "title") @JvmField val title: String,
        @Json(name = "items") @JvmField val items: List<ModuleConfig>
    )

    /**
     * id and itemIndex override members declared on ModuleConfig, so every item subtype must
     * supply both.
     */
    @JsonClass(generateAdapter = true)
    data class ButtonItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") @JvmField val code: String,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "text") @JvmField val text: String,
    ) : ModuleConfig()

    @JsonClass(generateAdapter = true)
    data class SubMenuItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") @JvmField val code: String,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "text") @JvmField val text: String,
    ) : ModuleConfig()

    @JsonClass(generateAdapter = true)
    data class LinkButtonItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") @JvmField val code: String,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "text") @JvmField val text: String,
        @Json(name = "uri") @JvmField val uri: String,
    ) : ModuleConfig()

    /**
     * The JSON key here is snake_case ("debug_info"), unlike the camelCase keys elsewhere. When
     * the key is absent, debugInfo falls back to an empty string.
     */
    @JsonClass(generateAdapter = true)
    data class DebugButtonItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") @JvmField val code: String,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "text") @JvmField val text: String,
        @Json(name = "debug_info") @JvmField val debugInfo: String = "",
    ) : ModuleConfig()

    /**
     * Unlike most items, this one has no "code" or "text" field; gameId is required.
     */
    @JsonClass(generateAdapter = true)
    data class SubMenuPlayerModItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "gameId") @JvmField val gameId: String,
    ) : ModuleConfig()

    /**
     * state is required, so a switch payload must always carry its boolean.
     */
    @JsonClass(generateAdapter = true)
    data class SwitchItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") @JvmField val code: String,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "state") @JvmField val state: Boolean,
    ) : ModuleConfig()

    @JsonClass(generateAdapter = true)
    data class GameSaveItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "slotId") @JvmField val slotId: Int,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "saveButtonText") @JvmField val saveButtonText: String,
        @Json(name = "loadButtonText") @JvmField val loadButtonText: String,
        @Json(name = "rules") @JvmField val rules: List<Rule>,
        @JvmField val actionLoad: Boolean = true,
    ) : ModuleConfig() {

        // Every field is required, including both booleans; an absent "sdcard" or "recursive"
        // fails parsing rather than becoming false.
        @JsonClass(generateAdapter = true)
        data class Rule(
            @Json(name = "sdcard") @JvmField val sdcard: Boolean,
            @Json(name = "recursive") @JvmField val recursive: Boolean,
            @Json(name = "dir") @JvmField val dir: String,
            @Json(name = "regexp") @JvmField val regexp: String,
        )
    }

    @JsonClass(generateAdapter = true)
    data class SeekBarItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") @JvmField val code: String,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "maxProgress") @JvmField val maxProgress: Int,
        @Json(name = "progress") @JvmField val progress: Int,
        @Json(name = "state") @JvmField val state: Boolean,
        @Json(name = "stateTrueText") @JvmField val stateTrueText: String,
        @Json(name = "stateFalseText") @JvmField val stateFalseText: String,
        @JvmField val rules: List<Rule>,
    ) : ModuleConfig() {

        /**
         * rangeStart, rangeEnd, initialValue and diff are all required; none has a default.
         */
        @JsonClass(generateAdapter = true)
        data class Rule(
            @Json(name = "prefix") @JvmField val prefix: String,
            @Json(name = "rangeStart") @JvmField val rangeStart: Int,
            @Json(name = "rangeEnd") @JvmField val rangeEnd: Int,
            @Json(name = "initialValue") @JvmField val initialValue: Double,
            @Json(name = "diff") @JvmField val diff: Double,
        )
    }

    /**
     * Has neither "code" nor "state", only name and text.
     */
    @JsonClass(generateAdapter = true)
    data class StateLabelItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") @JvmField val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "name") @JvmField val name: String,
        @Json(name = "text") @JvmField val text: String,
    ) : ModuleConfig()
}
