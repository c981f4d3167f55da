/*
 * Converts ModUiConfig.SubMenuItem values to and from JSON objects with six keys: id and itemIndex
 * as ints, and type, code, name and text as strings. The constructor takes one int adapter and one
 * String adapter from the given Moshi, and toJson and fromJson pass every field value through one
 * of those two. toJson writes all six keys in a fixed order. fromJson accepts the keys in any
 * order and skips unknown ones. It builds the object only after the closing brace, once every
 * field has been seen, and throws if any value is null or any key is missing.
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

public final class ModUiConfig_SubMenuItemJsonAdapter extends com.squareup.moshi.JsonAdapter {
    /**
     * selectName returns the position of a key in this list, 0 to 5, and fromJson switches on that
     * number, so reordering these names means reordering the cases too.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "type", "itemIndex", "code", "name", "text");
    public final JsonAdapter intAdapter;
    public final JsonAdapter stringAdapter;

    public ModUiConfig_SubMenuItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Integer.TYPE asks for the primitive int adapter; this one instance serves both id and
        // itemIndex.
        this.intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "id");
        // This one String adapter serves type, code, name and text.
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "type");
    }

    @Override 
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ModUiConfig.SubMenuItem value_ = (ModUiConfig.SubMenuItem) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are rejected here instead of being written as JSON null; callers that need
        // null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        // getId() returns an int, which is boxed to Integer before going to the adapter.
        this.intAdapter.toJson(writer, value_.getId());
        writer.name("type");
        this.stringAdapter.toJson(writer, value_.type);
        writer.name("itemIndex");
        this.intAdapter.toJson(writer, value_.getItemIndex());
        writer.name("code");
        this.stringAdapter.toJson(writer, value_.code);
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.name);
        writer.name("text");
        this.stringAdapter.toJson(writer, value_.text);
        writer.endObject();
    }

    @Override 
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer id = null;
        String type = null;
        Integer itemIndex = null;
        String code = null;
        String name = null;
        String text = null;
        // typeValue keeps the last seen type across iterations. Every case other than 1 writes it back
        // to type, so type is only replaced when a "type" key is read.
        while (true) {
            String typeValue = type;
            if (reader.hasNext()) {
                // A key not in options gives -1; otherwise the result is its position in options.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Both the name and its value must be consumed so the reader lands on the
                        // next key.
                        reader.skipName();
                        reader.skipValue();
                        type = typeValue;
                        break;
                    case 0:
                        // If a key appears twice, the later value overwrites the earlier one.
                        Integer parsedId = (Integer) this.intAdapter.fromJson(reader);
                        if (parsedId != null) {
                            id = parsedId;
                            type = typeValue;
                            break;
                        } else {
                            // An explicit JSON null fails here with unexpectedNull, while an
                            // absent key fails later with missingProperty, so the two cases give
                            // different errors.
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
                        String parsedCode = (String) this.stringAdapter.fromJson(reader);
                        if (parsedCode != null) {
                            code = parsedCode;
                            type = typeValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("code", "code", reader);
                        }
                    case 4:
                        String parsedName = (String) this.stringAdapter.fromJson(reader);
                        if (parsedName != null) {
                            name = parsedName;
                            type = typeValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                    case 5:
                        String parsedText = (String) this.stringAdapter.fromJson(reader);
                        if (parsedText != null) {
                            text = parsedText;
                            type = typeValue;
                            break;
                        } else {
                            throw Util.unexpectedNull("text", "text", reader);
                        }
                    // Like every branch except case 1, this keeps type unchanged.
                    default:
                        type = typeValue;
                        break;
                }
            } else {
                // The closing brace is consumed before any checks, so all required fields are
                // known at this point.
                reader.endObject();
                // Checks run in the order id, type, itemIndex, code, name, text; an object that
                // lacks both id and text is reported as missing id.
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                int idInt = id.intValue();
                // typeValue equals type here because it was copied at the top of this final
                // iteration.
                if (typeValue == null) {
                    throw Util.missingProperty("type", "type", reader);
                } else if (itemIndex == null) {
                    throw Util.missingProperty("itemIndex", "itemIndex", reader);
                } else {
                    int itemIndexInt = itemIndex.intValue();
                    if (code == null) {
                        throw Util.missingProperty("code", "code", reader);
                    } else if (name == null) {
                        throw Util.missingProperty("name", "name", reader);
                    } else if (text != null) {
                        return new ModUiConfig.SubMenuItem(idInt, typeValue, itemIndexInt, code, name, text);
                    } else {
                        throw Util.missingProperty("text", "text", reader);
                    }
                }
            }
        }
    }

    @Override 
    public final String toString() {
        // A capacity of 45 fits the result exactly: 21 characters for the prefix, 23 for the class
        // name and 1 for the closing parenthesis.
        StringBuilder builder = new StringBuilder(45).append("GeneratedJsonAdapter(");
        builder.append("ModUiConfig.SubMenuItem").append(')');
        String result = builder.toString();
        // StringBuilder.toString never returns null, so this check always passes.
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
