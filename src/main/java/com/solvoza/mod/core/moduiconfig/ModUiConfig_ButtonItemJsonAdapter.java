/*
 * Converts ModUiConfig.ButtonItem to and from a flat JSON object with six required properties: the
 * integers id and itemIndex and the strings type, code, name and text. All six keys are served by
 * two shared Moshi adapters, one for ints and one for strings. Reading collects each value into a
 * nullable local and rejects a null value as soon as it is read. After the object closes, it
 * rejects any absent key before calling the constructor. Writing emits all six keys in the same
 * order.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import java.util.Collections;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

public final class ModUiConfig_ButtonItemJsonAdapter extends JsonAdapter {
   /**
    * Option indexes 0 to 5 are the switch cases in fromJson, so this order and those cases must
    * change together.
    */
   public final JsonReader.Options options = JsonReader.Options.of("id", "type", "itemIndex", "code", "name", "text");
   public final JsonAdapter intAdapter;
   public final JsonAdapter stringAdapter;

   public ModUiConfig_ButtonItemJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The name arguments "id" and "type" only label the adapters; the same int adapter also
      // handles itemIndex, and the string adapter also handles code, name and text.
      this.intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "id");
      this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "type");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // A boxed null here means the key has not been seen yet, which is how the checks after
      // endObject tell a missing key from a present one.
      Integer id = null;
      String type = null;
      Integer itemIndex = null;
      String code = null;
      String name = null;
      String text = null;
      reader.beginObject();

      while(reader.hasNext()) {
         // A key repeated in the object is read again, and the later value replaces the earlier
         // one; unknown keys return -1 and are skipped together with their values.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            id = (Integer)this.intAdapter.fromJson(reader);
            // A null result fails here at once, so a null value is reported as unexpected null
            // rather than as a missing property.
            if (id == null) {
               throw Util.unexpectedNull("id", "id", reader);
            }
            break;
         case 1:
            type = (String)this.stringAdapter.fromJson(reader);
            if (type == null) {
               throw Util.unexpectedNull("type", "type", reader);
            }
            break;
         case 2:
            itemIndex = (Integer)this.intAdapter.fromJson(reader);
            if (itemIndex == null) {
               throw Util.unexpectedNull("itemIndex", "itemIndex", reader);
            }
            break;
         case 3:
            code = (String)this.stringAdapter.fromJson(reader);
            if (code == null) {
               throw Util.unexpectedNull("code", "code", reader);
            }
            break;
         case 4:
            name = (String)this.stringAdapter.fromJson(reader);
            if (name == null) {
               throw Util.unexpectedNull("name", "name", reader);
            }
            break;
         case 5:
            text = (String)this.stringAdapter.fromJson(reader);
            if (text == null) {
               throw Util.unexpectedNull("text", "text", reader);
            }
         }
      }

      reader.endObject();
      // Missing keys are checked in the order id, type, itemIndex, code, name, text, and only the
      // first absent one is reported; for {"id":1,"name":"x"} the error names type.
      if (id == null) {
         throw Util.missingProperty("id", "id", reader);
      } else {
         // Unboxing happens only after the null check above, so it cannot throw.
         int idValue = id;
         if (type == null) {
            throw Util.missingProperty("type", "type", reader);
         } else if (itemIndex == null) {
            throw Util.missingProperty("itemIndex", "itemIndex", reader);
         } else {
            int itemIndexValue = itemIndex;
            if (code == null) {
               throw Util.missingProperty("code", "code", reader);
            } else if (name == null) {
               throw Util.missingProperty("name", "name", reader);
            } else if (text == null) {
               throw Util.missingProperty("text", "text", reader);
            } else {
               return new ModUiConfig.ButtonItem(idValue, type, itemIndexValue, code, name, text);
            }
         }
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      ModUiConfig.ButtonItem item = (ModUiConfig.ButtonItem)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (item == null) {
         // A null item is rejected; wrap the adapter with nullSafe to write JSON null instead.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         // getId() supplies an int that is boxed for the shared int adapter, while the string
         // properties are read straight from their fields.
         this.intAdapter.toJson(writer, item.getId());
         writer.name("type");
         this.stringAdapter.toJson(writer, item.type);
         writer.name("itemIndex");
         this.intAdapter.toJson(writer, item.getItemIndex());
         writer.name("code");
         this.stringAdapter.toJson(writer, item.code);
         writer.name("name");
         this.stringAdapter.toJson(writer, item.name);
         writer.name("text");
         this.stringAdapter.toJson(writer, item.text);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 44 is the exact length of the appended text, so the builder never resizes.
      StringBuilder builder = new StringBuilder(44);
      return builder.append("GeneratedJsonAdapter(ModUiConfig.ButtonItem)").toString();
   }
}
