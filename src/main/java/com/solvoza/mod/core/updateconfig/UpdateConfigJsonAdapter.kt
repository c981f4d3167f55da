/*
 * Converts UpdateConfig to and from a JSON object through Moshi. fromJson matches keys in any
 * order, skips unknown keys and rejects explicit nulls, recording in a bitmask which keys
 * appeared. That mask chooses between the plain constructor and a cached reflective one that fills
 * in defaults. toJson writes all six keys in a fixed order.
 */
package com.solvoza.mod.core.updateconfig

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateConfig>() {
  /**
   * The index order here must match the when branches in fromJson, from status as 0 to nb_url as
   * 5.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "content", "link", "nb_id", "nb_md5", "nb_url")

  /**
   * One String adapter serves all six fields; it yields null for JSON null, and each branch turns
   * that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * Volatile, so a constructor looked up on one thread becomes visible to the others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateConfig>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("UpdateConfig").append(')') }

  override fun fromJson(reader: JsonReader): UpdateConfig {
    var status: String? = null
    var content: String? = null
    var link: String? = null
    var nbId: String? = null
    var nbMd5: String? = null
    var nbUrl: String? = null

    // A set bit means the property is missing and takes its default value.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, and its mask bit simply stays clear.
          status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
          mask = mask and 1.inv() // Clear bit 0
        }
        1 -> {
          content = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
          mask = mask and 2.inv() // Clear bit 1
        }
        2 -> {
          link = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
          mask = mask and 4.inv() // Clear bit 2
        }
        3 -> {
          nbId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nbId", "nb_id", reader)
          mask = mask and 8.inv() // Clear bit 3
        }
        4 -> {
          nbMd5 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nbMd5", "nb_md5", reader)
          mask = mask and 0x10.inv() // Clear bit 4
        }
        5 -> {
          nbUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nbUrl", "nb_url", reader)
          mask = mask and 0x20.inv() // Clear bit 5
        }
      }
    }
    reader.endObject()

    // -1 has every bit set, so clearing bits 0 to 5 for six present keys leaves ...11000000, which
    // is -64.
    if (mask == -64) {
      // All parameters present, we can construct directly.
      @Suppress("UNCHECKED_CAST")
      return UpdateConfig(status as String, content as String, link as String, nbId as String, nbMd5 as String, nbUrl as String)
    }

    // The constructor is looked up once and then cached; the extra Int carries the mask, and the
    // trailing marker only selects this constructor. With only link absent the mask is -60, so the
    // null passed for link is replaced by its default empty string.
    val constructor = this.constructorRef ?: UpdateConfig::class.java.getDeclaredConstructor(
      String::class.java,
      String::class.java,
      String::class.java,
      String::class.java,
      String::class.java,
      String::class.java,
      Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    @Suppress("UNCHECKED_CAST")
    return constructor.newInstance(
      status, content, link, nbId, nbMd5, nbUrl, mask, null // DefaultConstructorMarker
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateConfig?): Unit {
    // Every property is non-null, so all six keys are always written, but a null config itself is
    // refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)

    writer.name("content")
    this.stringAdapter.toJson(writer, value_.content)

    writer.name("link")
    this.stringAdapter.toJson(writer, value_.link)

    writer.name("nb_id")
    this.stringAdapter.toJson(writer, value_.nbId)

    writer.name("nb_md5")
    this.stringAdapter.toJson(writer, value_.nbMd5)

    writer.name("nb_url")
    this.stringAdapter.toJson(writer, value_.nbUrl)

    writer.endObject()
  }
}
