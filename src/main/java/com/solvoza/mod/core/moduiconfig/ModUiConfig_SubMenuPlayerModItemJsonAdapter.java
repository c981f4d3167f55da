/*
 * Converts ModUiConfig.SubMenuPlayerModItem values to and from JSON objects with five keys: id and
 * itemIndex as ints, and type, name and gameId as strings. The constructor gets a shared int
 * adapter and a shared String adapter from Moshi, and both directions send every field value
 * through them. toJson always writes all five keys in the same order. fromJson collects the keys
 * in any order, ignores keys it does not know, and builds the object only after the whole JSON
 * object has been read. It throws if any of the five values is JSON null or missing.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ModUiConfig_SubMenuPlayerModItemJsonAdapter extends com.squareup.moshi.JsonAdapter {
    /**
     * The positions here are the switch cases in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "type", "itemIndex", "name", "gameId");
    /**
     * This adapter serves both id and itemIndex; Integer.TYPE selects Moshi's adapter for
     * primitive int.
     */
    public final JsonAdapter intAdapter;
    /**
     * This adapter serves type, name and gameId.
     */
    public final JsonAdapter stringAdapter;

    public ModUiConfig_SubMenuPlayerModItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "id");
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "type");
    }

    @Override 
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ModUiConfig.SubMenuPlayerModItem value_ = (ModUiConfig.SubMenuPlayerModItem) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws instead of writing JSON null; callers must wrap with nullSafe() to
        // allow null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        // The int from getId() is boxed before it is passed to the adapter.
        this.intAdapter.toJson(writer, value_.getId());
        writer.name("type");
        this.stringAdapter.toJson(writer, value_.type);
        writer.name("itemIndex");
        this.intAdapter.toJson(writer, value_.getItemIndex());
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.name);
        writer.name("gameId");
        this.stringAdapter.toJson(writer, value_.gameId);
        writer.endObject();
    }

    @Override 
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer id = null;
        String type = null;
        Integer itemIndex = null;
        String gameId = null;
        String name = null;
        // typeValue carries the type read so far through the loop, and only case 1 replaces it; all
        // other cases restore it into type.
        while (true) {
            String typeValue = type;
            if (reader.hasNext()) {
                // selectName returns -1 for a key outside options, otherwise its position 0 to 4.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Skipping both the name and the value keeps the reader aligned on the
                        // next key.
                        reader.skipName();
                        reader.skipValue();
                        type = typeValue;
                        break;
                    case 0:
                        Integer parsedId = (Integer) this.intAdapter.fromJson(reader);
                        // A repeated key overwrites the value read before it.
                        if (parsedId != null) {
                            id = parsedId;
                            type = typeValue;
                            break;
                        } else {
                            // JSON null raises unexpectedNull at once, which is a different error
                            // from the missingProperty raised for an absent key.
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    case 1:
                        String parsedType = (String) this.stringAdapter.fromJson(reader);
                        if (parsedType != null) {
                            type = parsedType;
                            break;
                        } else {
                            throw Util.unexpectedNull("type", "type", reader);
                        }
                    case 2:
                        Integer parsedItemIndex = (Integer) this.intAdapter.fromJson(reader);
                        if (parsedItemIndex != null) {
                            itemIndex = parsedItemIndex;
                            type = typeValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("itemIndex", "itemIndex", reader);
                        }
                    case 3:
                        String parsedName = (String) this.stringAdapter.fromJson(reader);
                        if (parsedName != null) {
                            name = parsedName;
                            type = typeValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                    case 4:
                        String parsedGameId = (String) this.stringAdapter.fromJson(reader);
                        if (parsedGameId != null) {
                            gameId = parsedGameId;
                            type = typeValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("gameId", "gameId", reader);
                        }
                    // This branch only keeps the type value carried through the loop.
                    default:
                        type = typeValue;
                        break;
                }
            } else {
                // endObject runs before validation, so the checks below see every key the object
                // held.
                reader.endObject();
                // Missing fields are reported in the order id, type, itemIndex, name, gameId; only
                // the first one missing is named.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                int idInt = id.intValue();
                // typeValue holds the last type read, copied from type when this final pass began.
                if (typeValue == null) {
                    throw Util.missingProperty("type", "type", reader);
                } else if (itemIndex == null) {
                    throw Util.missingProperty("itemIndex", "itemIndex", reader);
                } else {
                    int itemIndexInt = itemIndex.intValue();
                    if (name == null) {
                        throw Util.missingProperty("name", "name", reader);
                    } else if (gameId != null) {
                        // The constructor takes id, type, itemIndex, name, gameId.
                        return new ModUiConfig.SubMenuPlayerModItem(idInt, typeValue, itemIndexInt, name, gameId);
                    } else {
                        throw Util.missingProperty("gameId", "gameId", reader);
                    }
                }
            }
        }
    }

    @Override 
    public final String toString() {
        // The capacity of 54 is the exact length: 21 characters for the prefix, 32 for the class
        // name and 1 for the parenthesis.
        StringBuilder builder = new StringBuilder(54).append("GeneratedJsonAdapter(");
        builder.append("ModUiConfig.SubMenuPlayerModItem").append(')');
        String result = builder.toString();
        // This check cannot fail, because StringBuilder.toString does not return null.
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
