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
    @Json(name = "mainMenu") val mainMenu: Menu? = null,
    @Json(name = "subMenus") val subMenus: List<Menu>? = null,
    @Json(name = "isHiddenMenu") val isHiddenMenu: Boolean = false
) {
    // --- Menu Definition ---
    @JsonClass(generateAdapter = true)
    data class Menu(
        @Json(name = "code") val code: String,
        @Json(name = "title") val title: String,
        @Json(name = "items") val items: List<ModuleConfig>
    )

    /**
     * id and itemIndex override members declared on ModuleConfig, so every item subtype must
     * supply both.
     */
    @JsonClass(generateAdapter = true)
    data class ButtonItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") val code: String,
        @Json(name = "name") val name: String,
        @Json(name = "text") val text: String,
    ) : ModuleConfig()

    @JsonClass(generateAdapter = true)
    data class SubMenuItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") val code: String,
        @Json(name = "name") val name: String,
        @Json(name = "text") val text: String,
    ) : ModuleConfig()

    @JsonClass(generateAdapter = true)
    data class LinkButtonItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") val code: String,
        @Json(name = "name") val name: String,
        @Json(name = "text") val text: String,
        @Json(name = "uri") val uri: String,
    ) : ModuleConfig()

    /**
     * The JSON key here is snake_case ("debug_info"), unlike the camelCase keys elsewhere. When
     * the key is absent, debugInfo falls back to an empty string.
     */
    @JsonClass(generateAdapter = true)
    data class DebugButtonItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") val code: String,
        @Json(name = "name") val name: String,
        @Json(name = "text") val text: String,
        @Json(name = "debug_info") val debugInfo: String = "",
    ) : ModuleConfig()

    /**
     * Unlike most items, this one has no "code" or "text" field; gameId is required.
     */
    @JsonClass(generateAdapter = true)
    data class SubMenuPlayerModItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "name") val name: String,
        @Json(name = "gameId") val gameId: String,
    ) : ModuleConfig()

    /**
     * state is required, so a switch payload must always carry its boolean.
     */
    @JsonClass(generateAdapter = true)
    data class SwitchItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") val code: String,
        @Json(name = "name") val name: String,
        @Json(name = "state") val state: Boolean,
    ) : ModuleConfig()

    @JsonClass(generateAdapter = true)
    data class GameSaveItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "slotId") val slotId: Int,
        @Json(name = "name") val name: String,
        @Json(name = "saveButtonText") val saveButtonText: String,
        @Json(name = "loadButtonText") val loadButtonText: String,
        @Json(name = "rules") val rules: List<Rule>,
        val actionLoad: Boolean = true,
    ) : ModuleConfig() {

        // Every field is required, including both booleans; an absent "sdcard" or "recursive"
        // fails parsing rather than becoming false.
        @JsonClass(generateAdapter = true)
        data class Rule(
            @Json(name = "sdcard") val sdcard: Boolean,
            @Json(name = "recursive") val recursive: Boolean,
            @Json(name = "dir") val dir: String,
            @Json(name = "regexp") val regexp: String,
        )
    }

    @JsonClass(generateAdapter = true)
    data class SeekBarItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "code") val code: String,
        @Json(name = "name") val name: String,
        @Json(name = "maxProgress") val maxProgress: Int,
        @Json(name = "progress") val progress: Int,
        @Json(name = "state") val state: Boolean,
        @Json(name = "stateTrueText") val stateTrueText: String,
        @Json(name = "stateFalseText") val stateFalseText: String,
        val rules: List<Rule>,
    ) : ModuleConfig() {

        /**
         * rangeStart, rangeEnd, initialValue and diff are all required; none has a default.
         */
        @JsonClass(generateAdapter = true)
        data class Rule(
            @Json(name = "prefix") val prefix: String,
            @Json(name = "rangeStart") val rangeStart: Int,
            @Json(name = "rangeEnd") val rangeEnd: Int,
            @Json(name = "initialValue") val initialValue: Double,
            @Json(name = "diff") val diff: Double,
        )
    }

    /**
     * Has neither "code" nor "state", only name and text.
     */
    @JsonClass(generateAdapter = true)
    data class StateLabelItem(
        @Json(name = "id") override val id: Int,
        @Json(name = "type") val type: String,
        @Json(name = "itemIndex") override val itemIndex: Int,
        @Json(name = "name") val name: String,
        @Json(name = "text") val text: String,
    ) : ModuleConfig()
}
