/*
 * Converts ModUiConfig.DebugButtonItem to and from JSON objects through Moshi, sharing one Int
 * adapter for both integer fields and one String adapter for all five string fields. fromJson
 * matches keys against the options table by position, keeps parsed values in locals, then builds
 * the item with its plain constructor or, when "debug_info" is absent, with a cached reflective
 * constructor that lets the class supply its default. toJson writes all seven keys back in a fixed
 * order.
 */
package com.solvoza.mod.core.moduiconfig

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [ModUiConfig.DebugButtonItem].
 */
class ModUiConfig_DebugButtonItemJsonAdapter : JsonAdapter<ModUiConfig.DebugButtonItem> {
    /**
     * The position of each name is the index the when branches in fromJson test, so reordering it
     * means renumbering those branches.
     */
    @JvmField
    val options: JsonReader.Options
    @JvmField
    val intAdapter: JsonAdapter<Int>
    @JvmField
    val stringAdapter: JsonAdapter<String>
    /**
     * Looked up on the first read that lacks "debug_info" and reused afterwards; volatile so a
     * value stored by one thread is visible to others.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<ModUiConfig.DebugButtonItem>? = null
    public constructor(moshi: Moshi) : super() {
        options = JsonReader.Options.of("id", "type", "itemIndex", "code", "name", "text",
                "debug_info")
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "type")
    }

    override fun toString(): String = StringBuilder(49)
            .append("GeneratedJsonAdapter(ModUiConfig.DebugButtonItem)")
            .toString()

    public override fun fromJson(reader: JsonReader): ModUiConfig.DebugButtonItem {
        var id: Int? = null
        var type: String? = null
        var itemIndex: Int? = null
        var code: String? = null
        var name: String? = null
        var text: String? = null
        var debugInfo: String? = null
        // Bitmask of parameters still needing their default: all bits start set (-1), and only bit
        // 6, the seventh parameter debugInfo, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for any field
            // throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                2 -> {
                    itemIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemIndex",
                            "itemIndex", reader)
                }
                3 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                4 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                5 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                6 -> {
                    debugInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "debugInfo", "debug_info", reader)
                    // Clearing 0x40 turns -1 into 0xffffffbf, marking debugInfo as supplied.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means "debug_info" was read, so the plain constructor gets every value; the
        // String cast holds because that branch set it, while missing required fields still throw.
        if (mask0 == 0xffffffbf.toInt()) {
            return ModUiConfig.DebugButtonItem(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    itemIndex = itemIndex ?: throw Util.missingProperty("itemIndex", "itemIndex",
                            reader),
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    debugInfo = debugInfo as String
            )
        }
        // Example: {"id":1,"type":"t","itemIndex":0,"code":"c","name":"n","text":"x"} leaves mask0
        // at -1 and reaches this path.
        val localConstructorRef = this.constructorRef
        val constructorRef =
            localConstructorRef ?: ModUiConfig.DebugButtonItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
        // With bit 6 still set in the mask, the constructor ignores the null debugInfo and uses
        // the class default; the trailing null fills the marker parameter.
        return constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                itemIndex ?: throw Util.missingProperty("itemIndex", "itemIndex", reader),
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                debugInfo,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null item is rejected rather than written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: ModUiConfig.DebugButtonItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // "debug_info" is always written, so this output read back by fromJson takes the
        // plain-constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("itemIndex")
        intAdapter.toJson(writer, value_.itemIndex)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("debug_info")
        stringAdapter.toJson(writer, value_.debugInfo)
        writer.endObject()
    }
}
