/*
 * Reads and writes ModUiConfig.SeekBarItem as a JSON object with Moshi, with eleven keys, each of
 * which must be present and non-null. The constructor fetches one shared adapter per value type
 * from the Moshi instance, plus a name table whose order fixes the switch indices in fromJson.
 * fromJson collects each value into a nullable local, then checks them all after the object closes
 * and builds the item. toJson writes the keys in the same order as the name table.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import com.squareup.moshi.Types;
import java.util.Collections;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ModUiConfig_SeekBarItemJsonAdapter extends JsonAdapter {
    /**
     * Shared by id, itemIndex, maxProgress and progress.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by type, code, name, stateTrueText and stateFalseText.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<List<ModUiConfig.SeekBarItem.Rule>> rulesAdapter;
    /**
     * Position in this table is the index selectName returns, so reordering the names here without
     * changing the switch cases would read values into the wrong fields.
     */
    public final JsonReader.Options options;

    public ModUiConfig_SeekBarItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "type", "itemIndex", "code", "name", "maxProgress", "progress", "state", "stateTrueText", "stateFalseText", "rules");
        // The last argument is the field name Moshi puts in error messages; only one name is given
        // even though the adapter serves several fields.
        this.intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "id");
        this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "type");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "state");
        // A parameterized List type is built so that Moshi resolves an element adapter for Rule
        // rather than an untyped list.
        this.rulesAdapter = moshi.adapter(Types.newParameterizedType(List.class, ModUiConfig.SeekBarItem.Rule.class), Collections.emptySet(), "rules");
    }

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value, so
     * {"id":1,"id":2} yields id 2.
     */
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // A null local means the key has not been seen yet; the checks after endObject rely on
        // this.
        Integer id = null;
        String type = null;
        Integer itemIndex = null;
        String code = null;
        String name = null;
        Integer maxProgress = null;
        Integer progress = null;
        Boolean state = null;
        String stateTrueText = null;
        String stateFalseText = null;
        List rules = null;
        int index;
        while (reader.hasNext()) {
            // Returns -1 for any name not in options, which case -1 consumes along with its value
            // so the reader stays aligned.
            index = reader.selectName(this.options);
            switch (index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null is rejected here with unexpectedNull, which is kept
                    // separate from the missingProperty error raised later for an absent key.
                    id = this.intAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    type = this.stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
                case 2:
                    itemIndex = this.intAdapter.fromJson(reader);
                    if (itemIndex == null) {
                        throw Util.unexpectedNull("itemIndex", "itemIndex", reader);
                    }
                    break;
                case 3:
                    code = this.stringAdapter.fromJson(reader);
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader);
                    }
                    break;
                case 4:
                    name = this.stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 5:
                    maxProgress = this.intAdapter.fromJson(reader);
                    if (maxProgress == null) {
                        throw Util.unexpectedNull("maxProgress", "maxProgress", reader);
                    }
                    break;
                case 6:
                    progress = this.intAdapter.fromJson(reader);
                    if (progress == null) {
                        throw Util.unexpectedNull("progress", "progress", reader);
                    }
                    break;
                case 7:
                    state = this.booleanAdapter.fromJson(reader);
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader);
                    }
                    break;
                case 8:
                    stateTrueText = this.stringAdapter.fromJson(reader);
                    if (stateTrueText == null) {
                        throw Util.unexpectedNull("stateTrueText", "stateTrueText", reader);
                    }
                    break;
                case 9:
                    stateFalseText = this.stringAdapter.fromJson(reader);
                    if (stateFalseText == null) {
                        throw Util.unexpectedNull("stateFalseText", "stateFalseText", reader);
                    }
                    break;
                case 10:
                    // The raw List cast matches the untyped local; elements are Rule objects from
                    // the element adapter.
                    rules = (List) this.rulesAdapter.fromJson(reader);
                    if (rules == null) {
                        throw Util.unexpectedNull("rules", "rules", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        // All presence checks run only after the object is fully consumed, so an error reports the
        // first missing key in declaration order, not reading order. For {"id":1}, id passes and
        // the exception names type.
        reader.endObject();
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        // Unboxing happens only after each null check, so no NullPointerException can come from a
        // missing number or boolean.
        int idInt = id.intValue();
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        if (itemIndex == null) {
            throw Util.missingProperty("itemIndex", "itemIndex", reader);
        }
        int itemIndexInt = itemIndex.intValue();
        if (code == null) {
            throw Util.missingProperty("code", "code", reader);
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader);
        }
        if (maxProgress == null) {
            throw Util.missingProperty("maxProgress", "maxProgress", reader);
        }
        int maxProgressInt = maxProgress.intValue();
        if (progress == null) {
            throw Util.missingProperty("progress", "progress", reader);
        }
        int progressInt = progress.intValue();
        if (state == null) {
            throw Util.missingProperty("state", "state", reader);
        }
        boolean stateBoolean = state.booleanValue();
        if (stateTrueText == null) {
            throw Util.missingProperty("stateTrueText", "stateTrueText", reader);
        }
        if (stateFalseText == null) {
            throw Util.missingProperty("stateFalseText", "stateFalseText", reader);
        }
        if (rules == null) {
            throw Util.missingProperty("rules", "rules", reader);
        }
        // Argument order must match the SeekBarItem constructor: the ints and the boolean go in
        // unboxed, and the strings and the rules list go in as read.
        return new ModUiConfig.SeekBarItem(idInt, type, itemIndexInt, code, name, maxProgressInt, progressInt, stateBoolean, stateTrueText, stateFalseText, rules);
    }

    /**
     * Writes all eleven keys every time; there is no path that leaves a key out.
     */
    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast runs before the null check, and casting null succeeds, so a null value reaches
        // the explicit throw below.
        ModUiConfig.SeekBarItem item = (ModUiConfig.SeekBarItem) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null item throws instead of writing JSON null; callers who need null output must use
        // nullSafe(), as the message says.
        if (item == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
        this.intAdapter.toJson(writer, Integer.valueOf(item.getId()));
        writer.name("type");
        this.stringAdapter.toJson(writer, item.type);
        writer.name("itemIndex");
        this.intAdapter.toJson(writer, Integer.valueOf(item.getItemIndex()));
        writer.name("code");
        this.stringAdapter.toJson(writer, item.code);
        writer.name("name");
        this.stringAdapter.toJson(writer, item.name);
        writer.name("maxProgress");
        this.intAdapter.toJson(writer, Integer.valueOf(item.maxProgress));
        writer.name("progress");
        this.intAdapter.toJson(writer, Integer.valueOf(item.progress));
        writer.name("state");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(item.state));
        writer.name("stateTrueText");
        this.stringAdapter.toJson(writer, item.stateTrueText);
        writer.name("stateFalseText");
        this.stringAdapter.toJson(writer, item.stateFalseText);
        writer.name("rules");
        // The list goes to the element adapter for Rule; this class writes no per-rule fields
        // itself.
        this.rulesAdapter.toJson(writer, item.rules);
        writer.endObject();
    }

    /**
     * Returns a fixed label for debugging, built the same way on every call.
     */
    @Override
    public final String toString() {
        // 45 is exactly the length of the label: "GeneratedJsonAdapter" is 20 characters, the two
        // parentheses add 2, "ModUiConfig" adds 11, the dot adds 1 and "SeekBarItem" adds 11.
        int capacity = 45;
        StringBuilder builder = new StringBuilder(capacity);
        String str = "GeneratedJsonAdapter(ModUiConfig.SeekBarItem)";
        builder.append(str);
        str = builder.toString();
        // Kotlin's runtime null check throws if the result were null; toString on a StringBuilder
        // never returns null, so this check does not fail.
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }
}
