package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

/**
 * Maps a SubMenuPlayerModItem to and from a JSON object with five keys: id, type, itemIndex, name
 * and gameId. Every key must be present and non-null when reading.
 */
public final class ModUiConfig_SubMenuPlayerModItemJsonAdapter extends com.squareup.moshi.JsonAdapter {
    /**
     * The positions here are the switch cases in fromJson. Note that gameId is index 4 but is held
     * in str2, while name is held in str3.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "type", "itemIndex", "name", "gameId");
    public final JsonAdapter intAdapter;
    public final JsonAdapter stringAdapter;

    public ModUiConfig_SubMenuPlayerModItemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The int adapter is shared by id and itemIndex, and the string adapter by type, name and
        // gameId.
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "id");
        this.intAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(String.class, Collections.emptySet(), "type");
        this.stringAdapter = adapter2;
    }

    @Override 
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ModUiConfig.SubMenuPlayerModItem value_ = (ModUiConfig.SubMenuPlayerModItem) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused here; wrap this adapter with nullSafe to allow writing a JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("id");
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
        Integer num = null;
        String str = null;
        Integer num2 = null;
        String str2 = null;
        String str3 = null;
        // str4 carries the type read so far through the loop, and only case 1 replaces it; all
        // other cases restore it into str.
        while (true) {
            String str4 = str;
            if (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unrecognised keys and their values are discarded, so extra fields do not
                    // break parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        str = str4;
                        break;
                    case 0:
                        Integer num3 = (Integer) this.intAdapter.fromJson(reader);
                        // A present key with a null value throws immediately, before the rest of
                        // the object is read.
                        if (num3 != null) {
                            num = num3;
                            str = str4;
                            break;
                        } else {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    case 1:
                        String str5 = (String) this.stringAdapter.fromJson(reader);
                        if (str5 != null) {
                            str = str5;
                            break;
                        } else {
                            throw Util.unexpectedNull("type", "type", reader);
                        }
                    case 2:
                        Integer num4 = (Integer) this.intAdapter.fromJson(reader);
                        if (num4 != null) {
                            num2 = num4;
                            str = str4;
                            break;
                        } else {
                            throw Util.unexpectedNull("itemIndex", "itemIndex", reader);
                        }
                    case 3:
                        String str6 = (String) this.stringAdapter.fromJson(reader);
                        if (str6 != null) {
                            str3 = str6;
                            str = str4;
                            break;
                        } else {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                    case 4:
                        String str7 = (String) this.stringAdapter.fromJson(reader);
                        if (str7 != null) {
                            str2 = str7;
                            str = str4;
                            break;
                        } else {
                            throw Util.unexpectedNull("gameId", "gameId", reader);
                        }
                    default:
                        str = str4;
                        break;
                }
            } else {
                reader.endObject();
                // The first missing key in the order id, type, itemIndex, name, gameId is the one
                // reported.
                if (num == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                int intValue = num.intValue();
                if (str4 == null) {
                    throw Util.missingProperty("type", "type", reader);
                } else if (num2 == null) {
                    throw Util.missingProperty("itemIndex", "itemIndex", reader);
                } else {
                    int intValue2 = num2.intValue();
                    if (str3 == null) {
                        throw Util.missingProperty("name", "name", reader);
                    } else if (str2 != null) {
                        // The constructor takes id, type, itemIndex, name, gameId. Passing str3 as
                        // name and str2 as gameId follows the case mapping above.
                        return new ModUiConfig.SubMenuPlayerModItem(intValue, str4, intValue2, str3, str2);
                    } else {
                        throw Util.missingProperty("gameId", "gameId", reader);
                    }
                }
            }
        }
    }

    @Override 
    public final String toString() {
        // The capacity of 54 is 21 characters of prefix plus the 32-character type name plus the
        // closing parenthesis.
        StringBuilder append = new StringBuilder(54).append("GeneratedJsonAdapter(");
        append.append("ModUiConfig.SubMenuPlayerModItem").append(')');
        String sb = append.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }
}
