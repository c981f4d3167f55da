/*
 * Converts ModUiConfig to and from a JSON object with the keys mainMenu, subMenus and
 * isHiddenMenu. Each value goes through a Moshi adapter obtained once in the constructor. Reading
 * records in a bit mask which keys appeared. When all three appear it calls the normal
 * constructor; otherwise it looks up the Kotlin defaults constructor by reflection, caches it, and
 * lets the mask choose which arguments fall back to their declared defaults. Writing emits all
 * three keys in a fixed order, and unknown keys are skipped on read.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import com.squareup.moshi.Types;
import java.util.Collections;

import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonReader;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

public final class ModUiConfigJsonAdapter extends JsonAdapter {
   /**
    * Option indexes match the case numbers in fromJson (0 mainMenu, 1 subMenus, 2 isHiddenMenu),
    * so reordering these names requires reordering the switch cases too.
    */
   public final JsonReader.Options options = JsonReader.Options.of("mainMenu", "subMenus", "isHiddenMenu");
   public final JsonAdapter menuAdapter;
   public final JsonAdapter subMenusAdapter;
   public final JsonAdapter isHiddenMenuAdapter;
   /**
    * Filled lazily by the first read that lacks a key; volatile so other threads see the cached
    * reference, and a race between threads only repeats the lookup.
    */
   public volatile Constructor constructorRef;

   public ModUiConfigJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.menuAdapter = moshi.adapter(ModUiConfig.Menu.class, Collections.emptySet(), "mainMenu");
      this.subMenusAdapter = moshi.adapter(Types.newParameterizedType(List.class, ModUiConfig.Menu.class), Collections.emptySet(), "subMenus");
      this.isHiddenMenuAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "isHiddenMenu");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         Boolean isHiddenMenu = false;
         ModUiConfig.Menu mainMenu = null;
         List subMenus = null;
         // All bits start set; each key found clears its own bit, so any bit still set marks a
         // property that should take its default.
         int mask0 = -1;
         reader.beginObject();

         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               mainMenu = (ModUiConfig.Menu)this.menuAdapter.fromJson(reader);
               // -2 is ~1 and clears bit 0 for mainMenu; likewise -3 clears bit 1 for subMenus and
               // -5 clears bit 2 for isHiddenMenu.
               mask0 &= -2;
               break;
            case 1:
               subMenus = (List)this.subMenusAdapter.fromJson(reader);
               mask0 &= -3;
               break;
            case 2:
               isHiddenMenu = (Boolean)this.isHiddenMenuAdapter.fromJson(reader);
               if (isHiddenMenu == null) {
                  throw Util.unexpectedNull("isHiddenMenu", "isHiddenMenu", reader);
               }

               mask0 &= -5;
            }
         }

         reader.endObject();
         ModUiConfig result;
         // -1 with bits 0, 1 and 2 cleared is -8, so this branch runs only when all three keys
         // were present. JSON holding only mainMenu leaves the mask at -2 and goes to the defaults
         // constructor with bits 1 and 2 set.
         if (mask0 == -8) {
            result = new ModUiConfig(mainMenu, subMenus, isHiddenMenu);
         } else {
            // Some properties were absent: the synthetic constructor fills in their defaults from the mask
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
               localConstructor = ModUiConfig.class.getDeclaredConstructor(ModUiConfig.Menu.class, List.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = localConstructor;
               Intrinsics.checkNotNullExpressionValue(localConstructor, "ModUiConfig::class.java.…his.constructorRef = it }");
            }

            // The trailing null fills the marker parameter; for each set bit the constructor
            // ignores the placeholder passed here (null or false) and uses the declared default.
            Object instance = localConstructor.newInstance(mainMenu, subMenus, isHiddenMenu, mask0, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            result = (ModUiConfig)instance;
         }

         return result;
      } catch (Throwable thrown) {
         // Any failure, including IOException from the reader and reflection exceptions from the
         // lookup or newInstance, is rethrown as the same object rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      ModUiConfig config = (ModUiConfig)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (config == null) {
         // A null value is rejected here, so callers that need to write JSON null must go through
         // nullSafe.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("mainMenu");
         this.menuAdapter.toJson(writer, config.mainMenu);
         writer.name("subMenus");
         this.subMenusAdapter.toJson(writer, config.subMenus);
         writer.name("isHiddenMenu");
         this.isHiddenMenuAdapter.toJson(writer, config.isHiddenMenu);
         writer.endObject();
      }
   }

   @Override
   public final String toString() {
      // 33 is the exact length of the appended text, so the builder never has to grow.
      StringBuilder builder = new StringBuilder(33);
      return builder.append("GeneratedJsonAdapter(ModUiConfig)").toString();
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable is thrown unchanged while
      // callers see only a RuntimeException return type.
      throw (T) thrown;
   }
}
