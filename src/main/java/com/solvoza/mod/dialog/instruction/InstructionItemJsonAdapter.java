/*
 * Moshi adapter that turns a JSON object into an InstructionItem and back. On read it matches keys
 * against a prebuilt options table, skips unknown keys, and requires both string fields to be
 * present and non-null. On write it emits name and then code. A single String adapter, resolved
 * once in the constructor, decodes and encodes both fields.
 */
package com.solvoza.mod.dialog.instruction;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

public final class InstructionItemJsonAdapter extends JsonAdapter {
    /**
     * The key order sets the indexes returned by selectName: 0 for name, 1 for code, and -1 for
     * any other key.
     */
    public final Options options;
    public final JsonAdapter stringAdapter;

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String name = null;
        String code = null;
        reader.beginObject();

        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                // An unknown key and its whole value are skipped, so extra fields do not cause an
                // error.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // If a key appears twice, the later value overwrites the earlier one.
                case 0:
                    name = (String)this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here. That is a separate error from the
                    // key being absent, which is checked after the loop.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 1:
                    code = (String)this.stringAdapter.fromJson(reader);
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    break;
            }
        }

        reader.endObject();
        // A field is still null here only if its key never appeared, because a null value would
        // already have thrown inside the loop.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        } else if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        } else {
            return new InstructionItem(name, code);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only non-null values are accepted. A null value needs the nullSafe wrapper, which writes
        // JSON null instead.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            InstructionItem item = (InstructionItem)value_;
            writer.beginObject();
            writer.name("name");
            this.stringAdapter.toJson(writer, item.name);
            writer.name("code");
            this.stringAdapter.toJson(writer, item.code);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // The capacity of 37 equals the length of the fixed text, so the builder never grows.
        String result = new StringBuilder(37).append("GeneratedJsonAdapter(InstructionItem)").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    public InstructionItemJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("name", "code");
        // No qualifier annotations are passed. The name argument is only the field label that
        // Moshi uses in its error messages.
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "name");
    }
}
