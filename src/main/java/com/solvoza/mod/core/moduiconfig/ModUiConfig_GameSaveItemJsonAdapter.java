/*
 * Converts a ModUiConfig.GameSaveItem to and from a JSON object with Moshi, using nine named
 * properties. The constructor gets one delegate adapter per value type from the given Moshi
 * instance, and both fromJson and toJson send every field through those adapters. fromJson matches
 * names against a prebuilt options table and rejects explicit nulls and absent required
 * properties. It then builds the item with the plain constructor, or, when actionLoad was absent,
 * with a default-argument constructor found by reflection and cached in constructorRef. toJson
 * writes all nine properties in a fixed order, actionLoad included.
 */
package com.solvoza.mod.core.moduiconfig;

import java.io.IOException;

import com.squareup.moshi.Types;
import java.util.Collections;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

/** @see ModUiConfig.GameSaveItem */
public final class ModUiConfig_GameSaveItemJsonAdapter extends JsonAdapter<ModUiConfig.GameSaveItem> {
  /**
   * Nine names at indices 0 to 8; "actionLoad" sits at index 8, which is why fromJson clears bit 8
   * (value 256) of its mask when it reads that property.
   */
  public final JsonReader.Options options;
  /**
   * Serves id, itemIndex and slotId alike.
   */
  public final JsonAdapter<Integer> intAdapter;
  /**
   * Serves type, name, saveButtonText and loadButtonText alike.
   */
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<List<ModUiConfig.GameSaveItem.Rule>> rulesAdapter;
  public final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Looked up on the first fromJson call that lacks actionLoad, then reused; volatile makes the
   * stored reference visible to other threads, and threads that race before it is set each do
   * their own lookup.
   */
  public volatile Constructor<ModUiConfig.GameSaveItem> constructorRef;

  public ModUiConfig_GameSaveItemJsonAdapter(Moshi moshi) {
    // Throws for a null moshi before any adapter is resolved.
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of("id", "type", "itemIndex", "slotId", "name", "saveButtonText",
        "loadButtonText", "rules", "actionLoad");
    // The empty set means no qualifier annotations; the last argument names the property for
    // Moshi's error messages.
    intAdapter = moshi.adapter(int.class, Collections.emptySet(), "id");
    stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "type");
    // Builds the type List<ModUiConfig.GameSaveItem.Rule> so Moshi picks an adapter for the
    // element type rather than for a raw List.
    rulesAdapter = moshi.adapter(Types.newParameterizedType(List.class, ModUiConfig.GameSaveItem.Rule.class),
        Collections.emptySet(), "rules");
    booleanAdapter = moshi.adapter(boolean.class, Collections.emptySet(), "actionLoad");
  }

  @Override
  public String toString() {
    // 46 is the exact length of the result: 20 for "GeneratedJsonAdapter", 24 for
    // "ModUiConfig.GameSaveItem", plus the two parentheses.
    StringBuilder builder = new StringBuilder(46);
    builder.append("GeneratedJsonAdapter").append('(').append("ModUiConfig.GameSaveItem").append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public ModUiConfig.GameSaveItem fromJson(JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Placeholder only: when actionLoad is absent, mask keeps bit 8 set, and the
      // default-argument constructor takes actionLoad from the class's own default rather than
      // from this false.
      Boolean actionLoad = false;
      Integer id = null;
      Integer itemIndex = null;
      Integer slotId = null;
      String saveButtonText = null;
      String loadButtonText = null;
      List<ModUiConfig.GameSaveItem.Rule> rules = null;
      String type = null;
      String name = null;
      // Starts with all bits set; the only bit ever cleared is bit 8, and only when actionLoad is
      // read.
      int mask = -1;
      reader.beginObject();
      while (reader.hasNext()) {
        // selectName returns the index into options, or -1 for an unknown name. The case numbers
        // must stay in the same order as the names passed to JsonReader.Options.of.
        switch (reader.selectName(options)) {
          // For an unknown property, both the name and its value are skipped, so the reader ends
          // up on the next name.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // A repeated key is read again and the later value wins; a JSON null fails at once
            // rather than being treated as missing.
            id = intAdapter.fromJson(reader);
            if (id == null) {
              throw Util.unexpectedNull("id", "id", reader);
            }
            break;
          case 1:
            type = stringAdapter.fromJson(reader);
            if (type == null) {
              throw Util.unexpectedNull("type", "type", reader);
            }
            break;
          case 2:
            itemIndex = intAdapter.fromJson(reader);
            if (itemIndex == null) {
              throw Util.unexpectedNull("itemIndex", "itemIndex", reader);
            }
            break;
          case 3:
            slotId = intAdapter.fromJson(reader);
            if (slotId == null) {
              throw Util.unexpectedNull("slotId", "slotId", reader);
            }
            break;
          case 4:
            name = stringAdapter.fromJson(reader);
            if (name == null) {
              throw Util.unexpectedNull("name", "name", reader);
            }
            break;
          case 5:
            saveButtonText = stringAdapter.fromJson(reader);
            if (saveButtonText == null) {
              throw Util.unexpectedNull("saveButtonText", "saveButtonText", reader);
            }
            break;
          case 6:
            loadButtonText = stringAdapter.fromJson(reader);
            if (loadButtonText == null) {
              throw Util.unexpectedNull("loadButtonText", "loadButtonText", reader);
            }
            break;
          case 7:
            rules = rulesAdapter.fromJson(reader);
            if (rules == null) {
              throw Util.unexpectedNull("rules", "rules", reader);
            }
            break;
          case 8:
            actionLoad = booleanAdapter.fromJson(reader);
            if (actionLoad == null) {
              throw Util.unexpectedNull("actionLoad", "actionLoad", reader);
            }
            // Clears bit 8: -1 becomes -257, that is 0xfffffeff.
            mask &= 0xfffffeff;
            break;
          default:
        }
      }
      reader.endObject();
      // -257 means actionLoad was present, so the plain constructor runs with no reflection. For
      // example, an object with every key but actionLoad leaves mask at -1 and takes the
      // reflective path below.
      if (mask == -257) {
        if (id == null) {
          throw Util.missingProperty("id", "id", reader);
        }
        // Unboxing comes only after the null check above, so it cannot throw NullPointerException.
        int idInt = id;
        if (type == null) {
          throw Util.missingProperty("type", "type", reader);
        }
        if (itemIndex == null) {
          throw Util.missingProperty("itemIndex", "itemIndex", reader);
        }
        int itemIndexInt = itemIndex;
        if (slotId == null) {
          throw Util.missingProperty("slotId", "slotId", reader);
        }
        int slotIdInt = slotId;
        if (name == null) {
          throw Util.missingProperty("name", "name", reader);
        }
        if (saveButtonText == null) {
          throw Util.missingProperty("saveButtonText", "saveButtonText", reader);
        }
        if (loadButtonText == null) {
          throw Util.missingProperty("loadButtonText", "loadButtonText", reader);
        }
        if (rules == null) {
          throw Util.missingProperty("rules", "rules", reader);
        }
        boolean actionLoadBoolean = actionLoad;
        return new ModUiConfig.GameSaveItem(
            idInt,
            type,
            itemIndexInt,
            slotIdInt,
            name,
            saveButtonText,
            loadButtonText,
            rules,
            actionLoadBoolean);
      }
      Constructor<ModUiConfig.GameSaveItem> localConstructor = constructorRef;
      if (localConstructor == null) {
        // The nine properties in constructor order, then the int mask and the marker type: the
        // shape Kotlin gives a constructor that has default arguments.
        localConstructor = ModUiConfig.GameSaveItem.class.getDeclaredConstructor(int.class, String.class,
            int.class, int.class, String.class, String.class, String.class, List.class, boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "ModUiConfig.GameSaveItem\u2026his.constructorRef = it }");
      }
      // The same required-property checks as the plain path, so a missing property is reported by
      // name here too.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader);
      }
      if (type == null) {
        throw Util.missingProperty("type", "type", reader);
      }
      if (itemIndex == null) {
        throw Util.missingProperty("itemIndex", "itemIndex", reader);
      }
      if (slotId == null) {
        throw Util.missingProperty("slotId", "slotId", reader);
      }
      if (name == null) {
        throw Util.missingProperty("name", "name", reader);
      }
      if (saveButtonText == null) {
        throw Util.missingProperty("saveButtonText", "saveButtonText", reader);
      }
      if (loadButtonText == null) {
        throw Util.missingProperty("loadButtonText", "loadButtonText", reader);
      }
      if (rules == null) {
        throw Util.missingProperty("rules", "rules", reader);
      }
      // Reflection unboxes the boxed values for the int and boolean parameters; mask tells the
      // constructor which defaults to apply, and the trailing null fills the marker slot.
      ModUiConfig.GameSaveItem item = localConstructor.newInstance(
          id,
          type,
          itemIndex,
          slotId,
          name,
          saveButtonText,
          loadButtonText,
          rules,
          actionLoad,
          mask,
          /*DefaultConstructorMarker*/ null);
      Intrinsics.checkNotNullExpressionValue(item, "localConstructor.newInst\u2026torMarker */ null\n      )");
      return item;
    } catch (Throwable thrown) {
      // Every failure passes through unchanged and unwrapped, including IOException, Moshi data
      // exceptions from Util and reflection exceptions such as InvocationTargetException.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, ModUiConfig.GameSaveItem value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null items are not written as JSON null here; the message points to nullSafe for that.
    if (value == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Every property is written, in the same order as options, so output read back by fromJson
    // always has actionLoad and takes the plain-constructor path.
    writer.beginObject();
    writer.name("id");
    intAdapter.toJson(writer, value.getId());
    writer.name("type");
    stringAdapter.toJson(writer, value.type);
    writer.name("itemIndex");
    intAdapter.toJson(writer, value.getItemIndex());
    writer.name("slotId");
    intAdapter.toJson(writer, value.slotId);
    writer.name("name");
    stringAdapter.toJson(writer, value.name);
    writer.name("saveButtonText");
    stringAdapter.toJson(writer, value.saveButtonText);
    writer.name("loadButtonText");
    stringAdapter.toJson(writer, value.loadButtonText);
    writer.name("rules");
    rulesAdapter.toJson(writer, value.rules);
    writer.name("actionLoad");
    booleanAdapter.toJson(writer, value.actionLoad);
    writer.endObject();
  }

  // Rethrows any throwable, including checked reflection exceptions, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked, so at run time nothing is converted and the original throwable
    // propagates; the RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
