/*
 * Converts JSON objects to and from ModUiConfig.LinkButtonItem values with seven required fields:
 * two ints ("id", "itemIndex") and five strings. fromJson loops over the object's keys and uses
 * selectName against options to choose which field a value fills. It decodes each value with the
 * int or string adapter, rejects explicit nulls and skips keys it does not know. Once the object
 * closes, it checks that every field was seen and passes them to the LinkButtonItem constructor in
 * options order. toJson writes the seven keys back in that same order, reading the two ints
 * through getters and the strings directly from fields.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import java.util.Collections;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;

public final class ModUiConfig_LinkButtonItemJsonAdapter extends JsonAdapter<ModUiConfig.LinkButtonItem> {
    public final JsonAdapter<Integer> intAdapter;
    /**
     * The positions here (id 0, type 1, itemIndex 2, code 3, name 4, text 5, uri 6) are the case
     * labels in fromJson. Inserting or reordering a name shifts every later case.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "type", "itemIndex", "code", "name", "text", "uri");
    /**
     * Shared by all five string fields, while intAdapter is shared by "id" and "itemIndex".
     */
    public final JsonAdapter<String> stringAdapter;

    public ModUiConfig_LinkButtonItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Integer.TYPE selects the primitive int adapter, with no qualifier annotations.
        this.intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "id");
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "type");
    }

    @Override
    public final String toString() {
        // The capacity of 48 is exactly the label's length.
        StringBuilder builder = new StringBuilder(48);
        String result = builder.append("GeneratedJsonAdapter(ModUiConfig.LinkButtonItem)").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final ModUiConfig.LinkButtonItem fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A null local means its key has not appeared yet. Because ints are held boxed, 0 can be
        // told apart from absent.
        Integer id = null;
        Integer itemIndex = null;
        String uri = null;
        String text = null;
        String name = null;
        String code = null;
        String type = null;
        while (true) {
            // Snapshot of the seven fields at the start of each pass. Every branch below restores
            // the fields it did not decode, so each value persists until the object ends.
            Integer idValue = id;
            Integer itemIndexValue = itemIndex;
            String uriValue = uri;
            String textValue = text;
            String nameValue = name;
            String codeValue = code;
            String typeValue = type;
            if (!reader.hasNext()) {
                reader.endObject();
                // The missing-key checks follow options order, so the first absent key in that
                // order is reported. For {"id":1,"code":"c"} the error names "type", even though
                // itemIndex, name, text and uri are also missing.
                if (idValue == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                // Unboxing is done only after the null check.
                int idInt = idValue.intValue();
                if (typeValue == null) {
                    throw Util.missingProperty("type", "type", reader);
                }
                if (itemIndexValue == null) {
                    throw Util.missingProperty("itemIndex", "itemIndex", reader);
                }
                int itemIndexInt = itemIndexValue.intValue();
                if (codeValue == null) {
                    throw Util.missingProperty("code", "code", reader);
                }
                if (nameValue == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (textValue == null) {
                    throw Util.missingProperty("text", "text", reader);
                }
                if (uriValue == null) {
                    throw Util.missingProperty("uri", "uri", reader);
                }
                // The argument order (id, type, itemIndex, code, name, text, uri) must match the
                // LinkButtonItem constructor, or the five strings could be swapped without any
                // type error.
                return new ModUiConfig.LinkButtonItem(idInt, typeValue, itemIndexInt, codeValue, nameValue, textValue, uriValue);
            }
            // The match returns -1 for unknown keys and otherwise a position from options. A key
            // that appears twice keeps its last value.
            int index = reader.selectName(this.options);
            JsonAdapter<Integer> intAdapter = this.intAdapter;
            JsonAdapter<String> stringAdapter = this.stringAdapter;
            switch (index) {
                case -1:
                    // On -1 the name is still unread, so skipName must come before skipValue.
                    // Nested values under unknown keys are skipped whole.
                    reader.skipName();
                    reader.skipValue();
                    id = idValue;
                    itemIndex = itemIndexValue;
                    uri = uriValue;
                    text = textValue;
                    name = nameValue;
                    code = codeValue;
                    type = typeValue;
                    break;
                case 0:
                    id = intAdapter.fromJson(reader);
                    // An explicit JSON null for a required key fails immediately with
                    // unexpectedNull, rather than later as a missing property.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    itemIndex = itemIndexValue;
                    uri = uriValue;
                    text = textValue;
                    name = nameValue;
                    code = codeValue;
                    type = typeValue;
                    break;
                case 1:
                    type = stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    id = idValue;
                    itemIndex = itemIndexValue;
                    uri = uriValue;
                    text = textValue;
                    name = nameValue;
                    code = codeValue;
                    break;
                case 2:
                    itemIndex = intAdapter.fromJson(reader);
                    if (itemIndex == null) {
                        throw Util.unexpectedNull("itemIndex", "itemIndex", reader);
                    }
                    id = idValue;
                    uri = uriValue;
                    text = textValue;
                    name = nameValue;
                    code = codeValue;
                    type = typeValue;
                    break;
                case 3:
                    code = stringAdapter.fromJson(reader);
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    id = idValue;
                    itemIndex = itemIndexValue;
                    uri = uriValue;
                    text = textValue;
                    name = nameValue;
                    type = typeValue;
                    break;
                case 4:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    id = idValue;
                    itemIndex = itemIndexValue;
                    uri = uriValue;
                    text = textValue;
                    code = codeValue;
                    type = typeValue;
                    break;
                case 5:
                    text = stringAdapter.fromJson(reader);
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader);
                    }
                    id = idValue;
                    itemIndex = itemIndexValue;
                    uri = uriValue;
                    name = nameValue;
                    code = codeValue;
                    type = typeValue;
                    break;
                case 6:
                    uri = stringAdapter.fromJson(reader);
                    if (uri == null) {
                        throw Util.unexpectedNull("uri", "uri", reader);
                    }
                    id = idValue;
                    itemIndex = itemIndexValue;
                    text = textValue;
                    name = nameValue;
                    code = codeValue;
                    type = typeValue;
                    break;
                // Any other index leaves every field as it was.
                default:
                    id = idValue;
                    itemIndex = itemIndexValue;
                    uri = uriValue;
                    text = textValue;
                    name = nameValue;
                    code = codeValue;
                    type = typeValue;
                    break;
            }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, ModUiConfig.LinkButtonItem value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null item is refused. Writing JSON null needs the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All seven keys are always written, in options order.
        writer.beginObject();
        writer.name("id");
        // The ints come from getId() and getItemIndex() and are boxed for intAdapter.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getId()));
        writer.name("type");
        this.stringAdapter.toJson(writer, value_.type);
        writer.name("itemIndex");
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getItemIndex()));
        writer.name("code");
        this.stringAdapter.toJson(writer, value_.code);
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.name);
        writer.name("text");
        this.stringAdapter.toJson(writer, value_.text);
        writer.name("uri");
        this.stringAdapter.toJson(writer, value_.uri);
        writer.endObject();
    }
}
