/*
 * Converts ModUiConfig.Menu objects to and from JSON objects with the keys "code", "title" and
 * "items". The constructor gets a String adapter and a List of ModuleConfig adapter from the given
 * Moshi. fromJson and toJson hand each field's value to these adapters. Reading needs all three
 * keys with non-null values and skips unknown keys. Writing emits all three keys in a fixed order
 * and rejects a null menu.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import com.squareup.moshi.Types;
import java.util.Collections;
import java.util.Set;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ModUiConfig_MenuJsonAdapter extends JsonAdapter {

    /**
     * The order of names fixes the indices that selectName returns: 0 for code, 1 for title and 2
     * for items, with -1 for any name not listed.
     */
    public final JsonReader.Options options = JsonReader.Options.of("code", "title", "items");

    public final JsonAdapter stringAdapter;

    public final JsonAdapter listOfModuleConfigAdapter;

    public ModUiConfig_MenuJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> stringClass = String.class;
        Set annotations = Collections.emptySet();
        // One String adapter serves both code and title.
        this.stringAdapter = moshi.adapter(stringClass, annotations, "code");
        this.listOfModuleConfigAdapter = moshi.adapter(Types.newParameterizedType(List.class, ModuleConfig.class), annotations, "items");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String code = null;
        String title = null;
        List items = null;
        // A key that appears twice overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                JsonAdapter stringAdapter = this.stringAdapter;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            continue;
                        } else {
                            items = (List) this.listOfModuleConfigAdapter.fromJson(reader);
                            // An explicit JSON null fails at once through unexpectedNull. This
                            // differs from an absent key, which is only reported after endObject
                            // through missingProperty.
                            if (items == null) {
                                throw Util.unexpectedNull("items", "items", reader);
                            }
                        }
                    } else {
                        title = (String) stringAdapter.fromJson(reader);
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", reader);
                        }
                    }
                } else {
                    code = (String) stringAdapter.fromJson(reader);
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                }
            } else {
                // Both the name and its value must be skipped so the reader is left positioned at
                // the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run in the order code, title, items, so input such as {"items":[]} reports code
        // as the missing property first.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        } else if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        } else if (items != null) {
            return new ModUiConfig.Menu(code, title, items);
        } else {
            throw Util.missingProperty("items", "items", reader);
        }
    }

    @Override
    public final String toString() {
        // Capacity 38 is the exact length of the fixed name, so the builder never grows.
        StringBuilder builder = new StringBuilder(38);
        builder.append("GeneratedJsonAdapter(ModUiConfig.Menu)");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ModUiConfig.Menu menu = (ModUiConfig.Menu) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (menu != null) {
            // Keys are written in the same order as the options, whatever order they were read in.
            writer.beginObject();
            writer.name("code");
            JsonAdapter stringAdapter = this.stringAdapter;
            stringAdapter.toJson(writer, menu.code);
            writer.name("title");
            stringAdapter.toJson(writer, menu.title);
            writer.name("items");
            this.listOfModuleConfigAdapter.toJson(writer, menu.items);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
