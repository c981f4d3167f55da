/*
 * Converts the snake_case JSON form of a player mod to and from PlayerModService.Mod using Moshi.
 * fromJson matches each key by its position in a fixed options list, reads it into a nullable
 * local, and records in an int bit mask which default-bearing parameters were seen. When md5 was
 * read, it calls the Mod constructor directly. Otherwise it reflectively calls the defaults-aware
 * constructor, which is cached in a volatile field after the first lookup. toJson writes every
 * field back under the same keys through the same delegate adapters.
 */
package com.solvoza.mod.core.playermod

import com.solvoza.mod.core.playermod.PlayerModService.Mod
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerModService_ModJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Mod>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so
   * reordering this list requires renumbering those branches.
   */
  private val options: Options = Options.of("id", "name", "category_id",
      "category_name", "game_version", "url", "size", "description", "md5", "time")

  /**
   * One String adapter serves all eight string fields; the "id" argument only names a property for
   * Moshi's lookup and messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Used only for size; a JSON null read through it is rejected in fromJson rather than stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "size")

  private val timeAdapter: JsonAdapter<Mod.Time> = moshi.adapter(Mod.Time::class.java, emptySet(),
      "time")

  /**
   * Filled on the first read that lacks md5 and reused afterwards; volatile so a constructor
   * looked up on one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<Mod>? = null

  override fun fromJson(reader: JsonReader): Mod? {
    var id: String? = null
    var name: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var gameVersion: String? = null
    var url: String? = null
    var size: Long? = null
    var description: String? = null
    var md5: String? = null
    var time: Mod.Time? = null
    // Starts with all bits set, meaning every defaulted parameter takes its default; only bit 8,
    // matching md5 as the ninth constructor parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any key throws here, while a key that never appears is
        // reported later as a missing property.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "category_id", reader)
        3 -> categoryName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryName", "category_name", reader)
        4 -> gameVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameVersion",
            "game_version", reader)
        5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        6 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        7 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        8 -> {
          md5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("md5", "md5", reader)
          // Mark md5 (bit 8) as explicitly present
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with md5 present, -1 and 0xfffffeff gives 0xfffffeff, so this branch runs and md5
    // is known to be non-null; without md5 the mask stays -1 and Mod's own default for md5
    // applies.
    return if (mask0 == 0xfffffeff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Mod(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
          categoryName = categoryName ?: throw Util.missingProperty("categoryName",
              "category_name", reader),
          gameVersion = gameVersion ?: throw Util.missingProperty("gameVersion", "game_version",
              reader),
          url = url ?: throw Util.missingProperty("url", "url", reader),
          size = size ?: throw Util.missingProperty("size", "size", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          md5 = md5 as String,
          time = time ?: throw Util.missingProperty("time", "time", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      // Lazily initialize the constructor
      val localConstructor: Constructor<Mod> = this.constructorRef ?:
      Mod::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Mod.Time::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Arguments must follow the parameter types listed above in the same order; the mask tells
      // the constructor which slots to default, and the trailing null fills the marker slot.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
          categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
          gameVersion ?: throw Util.missingProperty("gameVersion", "game_version", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          size ?: throw Util.missingProperty("size", "size", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          md5,
          time ?: throw Util.missingProperty("time", "time", reader),
          mask0,
          null
          )
    }
  }

  /**
   * Writes all ten keys in the same order as options, including md5, so its output always carries
   * md5 and reads back through the direct-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: Mod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("category_name")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("game_version")
    stringAdapter.toJson(writer, value_.gameVersion)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("size")
    longAdapter.toJson(writer, value_.size)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("md5")
    stringAdapter.toJson(writer, value_.md5)
    writer.name("time")
    timeAdapter.toJson(writer, value_.time)
    writer.endObject()
  }

  /**
   * 42 is only the initial StringBuilder capacity; the text is a fixed label naming the adapted
   * type.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PlayerModService.Mod").append(')') }
}
