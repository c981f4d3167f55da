/*
 * Converts switch items to and from JSON objects with six keys: id, type, itemIndex, code, name
 * and state. The constructor gets int, String and boolean delegate adapters from Moshi once, and
 * both directions reuse them. fromJson matches each key against a fixed options table, fills one
 * nullable local per field, and builds the item only when all six were present and non-null.
 * toJson writes the same six keys in a fixed order, so its output can be read back by fromJson.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import java.util.Collections;

import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

// Generated JSON adapter for ModUiConfig.SwitchItem
public final class ModUiConfig_SwitchItemJsonAdapter extends JsonAdapter<ModUiConfig.SwitchItem> {
   /**
    * The order of these names sets the indices 0 to 5 that selectName returns and that the switch
    * in fromJson handles, so reordering or adding a name needs matching case changes.
    */
   public final JsonReader.Options options = JsonReader.Options.of("id", "type", "itemIndex", "code", "name", "state");

   public final JsonAdapter<Integer> intAdapter;

   public final JsonAdapter<String> stringAdapter;

   public final JsonAdapter<Boolean> booleanAdapter;

   public ModUiConfig_SwitchItemJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      Set annotations = Collections.emptySet();
      // The primitive int adapter serves both id and itemIndex, and the boolean adapter serves
      // only state.
      this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "id");
      this.stringAdapter = moshi.adapter(String.class, annotations, "type");
      this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "state");
   }

   @Override
   public final ModUiConfig.SwitchItem fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Null here means the key has not been seen yet; if a key appears twice, the later value
      // overwrites the earlier one.
      Integer id = null;
      String type = null;
      Integer itemIndex = null;
      String code = null;
      String name = null;
      Boolean state = null;

      while (reader.hasNext()) {
         int selected = reader.selectName(options);
         switch (selected) {
            // selectName returns -1 for a key outside the options table; both the name and its
            // value are skipped, so unknown keys are ignored instead of failing the read.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               Object parsed = this.intAdapter.fromJson(reader);
               // An explicit JSON null fails at once with unexpectedNull, unlike an absent key,
               // which is reported only after the object ends by missingProperty.
               if (parsed == null) {
                  throw Util.unexpectedNull("id", "id", reader);
               }

               id = (Integer)parsed;
               break;
            case 1:
               parsed = this.stringAdapter.fromJson(reader);
               if (parsed == null) {
                  throw Util.unexpectedNull("type", "type", reader);
               }

               type = (String)parsed;
               break;
            case 2:
               parsed = this.intAdapter.fromJson(reader);
               if (parsed == null) {
                  throw Util.unexpectedNull("itemIndex", "itemIndex", reader);
               }

               itemIndex = (Integer)parsed;
               break;
            case 3:
               parsed = this.stringAdapter.fromJson(reader);
               if (parsed == null) {
                  throw Util.unexpectedNull("code", "code", reader);
               }

               code = (String)parsed;
               break;
            case 4:
               parsed = this.stringAdapter.fromJson(reader);
               if (parsed == null) {
                  throw Util.unexpectedNull("name", "name", reader);
               }

               name = (String)parsed;
               break;
            case 5:
               parsed = this.booleanAdapter.fromJson(reader);
               if (parsed == null) {
                  throw Util.unexpectedNull("state", "state", reader);
               }

               state = (Boolean)parsed;
               break;
            default:
         }
      }

      reader.endObject();
      // The checks run in declared order, so the first missing field is the one reported; if both
      // type and code are absent, the error names type.
      if (id == null) {
         throw Util.missingProperty("id", "id", reader);
      } else if (type == null) {
         throw Util.missingProperty("type", "type", reader);
      } else if (itemIndex == null) {
         throw Util.missingProperty("itemIndex", "itemIndex", reader);
      } else if (code == null) {
         throw Util.missingProperty("code", "code", reader);
      } else if (name == null) {
         throw Util.missingProperty("name", "name", reader);
      } else if (state == null) {
         throw Util.missingProperty("state", "state", reader);
      } else {
         // Each local was checked non-null above, so unboxing here cannot fail.
         return new ModUiConfig.SwitchItem(id.intValue(), type, itemIndex.intValue(), code, name, state.booleanValue());
      }
   }

   @Override
   public final void toJson(JsonWriter writer, ModUiConfig.SwitchItem value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null item is rejected rather than written as JSON null; a nullable slot needs a nullSafe
      // wrapper around this adapter.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         // The keys are written in this order no matter what order they were read in.
         writer.beginObject();
         writer.name("id");
         this.intAdapter.toJson(writer, value.getId());
         writer.name("type");
         this.stringAdapter.toJson(writer, value.type);
         writer.name("itemIndex");
         this.intAdapter.toJson(writer, value.getItemIndex());
         writer.name("code");
         this.stringAdapter.toJson(writer, value.code);
         writer.name("name");
         this.stringAdapter.toJson(writer, value.name);
         writer.name("state");
         this.booleanAdapter.toJson(writer, value.state);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 44 is exactly the final length: 21 characters for the prefix, 22 for the type name and 1
      // for the closing parenthesis, so the builder never grows.
      StringBuilder builder = new StringBuilder(44);
      builder.append("GeneratedJsonAdapter(");
      builder.append("ModUiConfig.SwitchItem");
      builder.append(')');
      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }
}
