/*
 * Converts JSON objects to and from ModUiConfig.GameSaveItem.Rule values, each with two required
 * booleans and two required strings. fromJson reads the keys in any order by matching them against
 * options. It passes each value to the shared boolean or string adapter and skips unknown keys. It
 * builds the Rule only after the object closes and all four keys have been seen. toJson writes the
 * same four keys in a fixed order, using the adapters obtained once from the Moshi instance given
 * to the constructor.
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

public final class ModUiConfig_GameSaveItem_RuleJsonAdapter extends JsonAdapter<ModUiConfig.GameSaveItem.Rule> {
    public final JsonAdapter<String> stringAdapter;
    /**
     * selectName returns each key's position in this list (sdcard 0, recursive 1, dir 2, regexp 3)
     * or -1 for any other key. The list and fromJson's case labels must stay in step, or values
     * land in the wrong fields.
     */
    public final JsonReader.Options options = JsonReader.Options.of("sdcard", "recursive", "dir", "regexp");
    /**
     * One Boolean adapter serves both "sdcard" and "recursive", and stringAdapter serves both "dir"
     * and "regexp". Only the first field name is recorded on each.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    public ModUiConfig_GameSaveItem_RuleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Boolean.TYPE requests the primitive boolean adapter, and the empty set means no
        // qualifier annotations affect the lookup.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "sdcard");
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "dir");
    }

    @Override
    public final String toString() {
        // The capacity of 51 equals the label's length.
        StringBuilder builder = new StringBuilder(51);
        String result = builder.append("GeneratedJsonAdapter(ModUiConfig.GameSaveItem.Rule)").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final ModUiConfig.GameSaveItem.Rule fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null here means "key not seen yet", and the checks after the loop rely on that.
        Boolean sdcard = null;
        Boolean recursive = null;
        String dir = null;
        String regexp = null;
        while (true) {
            // Each pass snapshots the four fields, and every switch branch writes the snapshots
            // back for the fields it did not read, so the values seen so far carry into the next
            // pass.
            Boolean sdcardValue = sdcard;
            Boolean recursiveValue = recursive;
            String dirValue = dir;
            String regexpValue = regexp;
            if (!reader.hasNext()) {
                reader.endObject();
                // The checks run after endObject in the order sdcard, recursive, dir, regexp, so
                // the error names the first absent key; {"dir":"a"} fails on "sdcard".
                if (sdcardValue == null) {
                    throw Util.missingProperty("sdcard", "sdcard", reader);
                }
                boolean sdcardFlag = sdcardValue.booleanValue();
                if (recursiveValue == null) {
                    throw Util.missingProperty("recursive", "recursive", reader);
                }
                boolean recursiveFlag = recursiveValue.booleanValue();
                if (dirValue == null) {
                    throw Util.missingProperty("dir", "dir", reader);
                }
                if (regexpValue == null) {
                    throw Util.missingProperty("regexp", "regexp", reader);
                }
                return new ModUiConfig.GameSaveItem.Rule(sdcardFlag, recursiveFlag, dirValue, regexpValue);
            }
            // Key order is free, and a repeated key overwrites the earlier value. For
            // {"dir":"a","sdcard":true,"x":1,"recursive":false,"regexp":"r"} selectName gives 2,
            // 0, -1, 1, 3, and the result is Rule(true, false, "a", "r").
            switch (reader.selectName(this.options)) {
                case -1:
                    // A -1 result leaves the name unread, so both the name and its value must be
                    // skipped.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    sdcard = this.booleanAdapter.fromJson(reader);
                    // A present key with a null result fails here with unexpectedNull, separately
                    // from the missingProperty error for an absent key.
                    if (sdcard == null) {
                        throw Util.unexpectedNull("sdcard", "sdcard", reader);
                    }
                    recursive = recursiveValue;
                    dir = dirValue;
                    regexp = regexpValue;
                    break;
                case 1:
                    recursive = this.booleanAdapter.fromJson(reader);
                    if (recursive == null) {
                        throw Util.unexpectedNull("recursive", "recursive", reader);
                    }
                    sdcard = sdcardValue;
                    dir = dirValue;
                    regexp = regexpValue;
                    break;
                case 2:
                    dir = this.stringAdapter.fromJson(reader);
                    if (dir == null) {
                        throw Util.unexpectedNull("dir", "dir", reader);
                    }
                    recursive = recursiveValue;
                    sdcard = sdcardValue;
                    regexp = regexpValue;
                    break;
                case 3:
                    regexp = this.stringAdapter.fromJson(reader);
                    if (regexp == null) {
                        throw Util.unexpectedNull("regexp", "regexp", reader);
                    }
                    sdcard = sdcardValue;
                    recursive = recursiveValue;
                    dir = dirValue;
                    break;
            }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public final void toJson(JsonWriter writer, ModUiConfig.GameSaveItem.Rule value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Rule is rejected rather than written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as options.
        writer.beginObject();
        writer.name("sdcard");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.sdcard));
        writer.name("recursive");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.recursive));
        writer.name("dir");
        this.stringAdapter.toJson(writer, value_.dir);
        writer.name("regexp");
        this.stringAdapter.toJson(writer, value_.regexp);
        writer.endObject();
    }
}
