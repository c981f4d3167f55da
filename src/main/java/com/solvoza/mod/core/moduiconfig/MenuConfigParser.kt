/*
 * Turns a menu JSON object, read through a Moshi JsonReader, into a Menu holding its code, title
 * and list of typed item configs, and offers a suspend entry point that parses a whole UI config
 * string away from the caller's thread. readMenu walks the JSON by hand: for each element of
 * "items" it looks for a type key (button, link_button, debug_button, switch, stateLabel, seekbar,
 * subMenu, subMenuPlayerMods, gameSave) whose value object carries that item's fields. Every item
 * built takes the next number from the shared idCounter, so ids keep growing across all menus and
 * parses in the process. parse wraps the string in a UTF-8 byte stream, hands it with this object
 * to ModUiConfigParser and returns a Result instead of throwing.
 */
package com.solvoza.mod.core.moduiconfig

import com.squareup.moshi.JsonReader
import com.solvoza.mod.core.moduiconfig.ModUiConfig.ButtonItem
import com.solvoza.mod.core.moduiconfig.ModUiConfig.DebugButtonItem
import com.solvoza.mod.core.moduiconfig.ModUiConfig.GameSaveItem
import com.solvoza.mod.core.moduiconfig.ModUiConfig.LinkButtonItem
import com.solvoza.mod.core.moduiconfig.ModUiConfig.Menu
import com.solvoza.mod.core.moduiconfig.ModUiConfig.SeekBarItem
import com.solvoza.mod.core.moduiconfig.ModUiConfig.StateLabelItem
import com.solvoza.mod.core.moduiconfig.ModUiConfig.SubMenuItem
import com.solvoza.mod.core.moduiconfig.ModUiConfig.SubMenuPlayerModItem
import com.solvoza.mod.core.moduiconfig.ModUiConfig.SwitchItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.util.concurrent.atomic.AtomicInteger

/**
 * 该类用于处理特定的 Mod 用户界面配置解析
 *
 */
internal object MenuConfigParser {
  @JvmField
  val idCounter = AtomicInteger()

  /**
   * Reads exactly one JSON object starting at the reader's current position and leaves the reader
   * just after its closing brace, so a caller can use it inside a larger document. Missing "code"
   * or "title" stay empty strings and unknown keys are skipped. Type mismatches and malformed item
   * configs surface as exceptions thrown from the reader or from the checks below.
   */
  @JvmStatic
  fun readMenu(reader: JsonReader): Menu {
    var menuCode = ""
    var menuTitle = ""
    // If "items" is absent the menu gets an empty list; if it appears twice, the later array
    // replaces the earlier one.
    var items: List<ModuleConfig> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "code" -> menuCode = reader.nextString()
        "title" -> menuTitle = reader.nextString()
        "items" -> {
          // Items are appended in array order; their itemIndex values are stored but not used to
          // reorder anything here.
          items = buildList {
            reader.beginArray()
            while (reader.hasNext()) {
              // Reset for each array element, and each type branch also sets it back to -1 before
              // reading its own object, so an index read for one type key never carries into
              // another.
              var itemIndex = -1
              // Stays null when the element holds no recognised type key, e.g. {"unknown": {}},
              // and such an element is then dropped instead of being added.
              var item: ModuleConfig? = null
              reader.beginObject()
              while (reader.hasNext()) {
                // The key name itself is the item type and is passed into the item as its type
                // string. If one element holds two recognised type keys, both are parsed and each
                // consumes an id, but only the last one assigned to item is added.
                when (val type = reader.nextName()) {
                  "button" -> {
                    var name = ""
                    var code = ""
                    var text = ""
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      // Every field is optional and a repeated key keeps its last value;
                      // nextString and nextInt throw if the JSON value has the wrong type, which
                      // aborts the whole menu.
                      when (reader.nextName()) {
                        "name" -> name = reader.nextString()
                        "code" -> code = reader.nextString()
                        "text" -> text = reader.nextString()
                        "itemIndex" -> itemIndex = reader.nextInt()
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    // Negative indices collapse to -1, e.g. itemIndex -7 becomes -1 while 3 stays
                    // 3, so -1 is the only negative value an item can carry.
                    item = ButtonItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      code,
                      name,
                      text
                    )
                  }
                  "link_button" -> {
                    var name = ""
                    var code = ""
                    var text = ""
                    var uri = ""
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      when (reader.nextName()) {
                        "name" -> name = reader.nextString()
                        "code" -> code = reader.nextString()
                        "text" -> text = reader.nextString()
                        "uri" -> uri = reader.nextString()
                        "itemIndex" -> itemIndex = reader.nextInt()
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    // Same fields as a button plus the uri string, which is taken as written with
                    // no format check.
                    item = LinkButtonItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      code,
                      name,
                      text,
                      uri
                    )
                  }
                  "debug_button" -> {
                    var name = ""
                    var code = ""
                    var text = ""
                    var debugInfo = ""
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      when (reader.nextName()) {
                        "name" -> name = reader.nextString()
                        "code" -> code = reader.nextString()
                        "text" -> text = reader.nextString()
                        "debug_info" -> debugInfo = reader.nextString()
                        "itemIndex" -> itemIndex = reader.nextInt()
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    // The debug text comes from the snake_case key "debug_info", unlike the
                    // camelCase "itemIndex" in the same object.
                    item = DebugButtonItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      code,
                      name,
                      text,
                      debugInfo
                    )
                  }
                  "switch" -> {
                    var name = ""
                    var code = ""
                    // Defaults to false when "state" is missing; a non-boolean value makes
                    // nextBoolean throw.
                    var state = false
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      when (reader.nextName()) {
                        "name" -> name = reader.nextString()
                        "code" -> code = reader.nextString()
                        "state" -> state = reader.nextBoolean()
                        "itemIndex" -> itemIndex = reader.nextInt()
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    item = SwitchItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      code,
                      name,
                      state
                    )
                  }
                  "stateLabel" -> {
                    var name = ""
                    var text = ""
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      when (reader.nextName()) {
                        "name" -> name = reader.nextString()
                        "text" -> text = reader.nextString()
                        "itemIndex" -> itemIndex = reader.nextInt()
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    // Unlike the other item kinds, a state label reads no "code" key, so its item
                    // is built from name and text only.
                    item = StateLabelItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      name,
                      text
                    )
                  }
                  "seekbar" -> {
                    var name = ""
                    var code = ""
                    var state = false
                    // Defaults used when the JSON omits them are progress 5 out of maxProgress 10,
                    // with the two status texts below; progress is not compared with maxProgress
                    // here.
                    var progress = 5
                    var maxProgress = 10
                    var stateTrueText = "开启"
                    var stateFalseText = "暂停"
                    var rules: List<SeekBarItem.Rule> = emptyList()
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      when (reader.nextName()) {
                        "name" -> name = reader.nextString()
                        "code" -> code = reader.nextString()
                        "state" -> state = reader.nextBoolean()
                        "progress" -> progress = reader.nextInt()
                        "maxProgress" -> maxProgress = reader.nextInt()
                        "stateTrueText" -> stateTrueText = reader.nextString()
                        "stateFalseText" -> stateFalseText = reader.nextString()
                        "itemIndex" -> itemIndex = reader.nextInt()
                        "rules" -> {
                          // Rules keep their array order; an empty array leaves this list empty,
                          // which the check after the seekbar object rejects.
                          rules = buildList {
                            reader.beginArray()
                            while (reader.hasNext()) {
                              // Each rule object starts from these defaults, so a rule giving only
                              // "prefix" gets range 0..0, initialValue 0.0 and diff 0.0; the order
                              // of keys inside the object does not matter.
                              var prefix = ""
                              var initialValue = 0.0
                              var diff = 0.0
                              var rangeStart = 0
                              var rangeEnd = 0
                              reader.beginObject()
                              while (reader.hasNext()) {
                                when (reader.nextName()) {
                                  "rangeStart" -> rangeStart = reader.nextInt()
                                  "prefix" -> prefix = reader.nextString()
                                  "initialValue" -> initialValue = reader.nextDouble()
                                  "diff" -> diff = reader.nextDouble()
                                  "rangeEnd" -> rangeEnd = reader.nextInt()
                                  else -> reader.skipValue()
                                }
                              }
                              reader.endObject()
                              // Argument order is prefix, rangeStart, rangeEnd, initialValue,
                              // diff, which differs from the order the keys are matched above.
                              add(
                                SeekBarItem.Rule(
                                  prefix,
                                  rangeStart,
                                  rangeEnd,
                                  initialValue,
                                  diff
                                )
                              )
                            }
                            reader.endArray()
                          }
                        }
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    // A seekbar needs at least one rule: a missing "rules" key or an empty array
                    // throws and ends the whole readMenu call, not just this item.
                    if (rules.isEmpty()) throw IllegalStateException("seekbar config is malformed.")
                    item = SeekBarItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      code,
                      name,
                      maxProgress,
                      progress,
                      state,
                      stateTrueText,
                      stateFalseText,
                      rules
                    )
                  }
                  "subMenu" -> {
                    var code = ""
                    var name = ""
                    var text = ""
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      when (reader.nextName()) {
                        "code" -> code = reader.nextString()
                        "name" -> name = reader.nextString()
                        "text" -> text = reader.nextString()
                        "itemIndex" -> itemIndex = reader.nextInt()
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    item = SubMenuItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      code,
                      name,
                      text
                    )
                  }
                  "subMenuPlayerMods" -> {
                    var name = ""
                    var gameId = ""
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      when (reader.nextName()) {
                        "name" -> name = reader.nextString()
                        "gameId" -> gameId = reader.nextString()
                        "itemIndex" -> itemIndex = reader.nextInt()
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    // Carries only a name and a gameId; gameId may stay empty since nothing here
                    // requires it.
                    item = SubMenuPlayerModItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      name,
                      gameId
                    )
                  }
                  "gameSave" -> {
                    var name = ""
                    // Int.MIN_VALUE marks a missing slot, so the slotId < 0 check below rejects
                    // both an absent slotId and any negative one, while 0 is accepted.
                    var slotId = Int.MIN_VALUE
                    var loadButtonText = ""
                    var saveButtonText = ""
                    // Unlike seekbar rules, each gameSave rule is checked as soon as its object is
                    // read, so one bad rule throws before the rest of the array is looked at.
                    var rules = emptyList<GameSaveItem.Rule>()
                    itemIndex = -1
                    reader.beginObject()
                    while (reader.hasNext()) {
                      when (reader.nextName()) {
                        "name" -> name = reader.nextString()
                        "slotId" -> slotId = reader.nextInt()
                        "loadButtonText" -> loadButtonText = reader.nextString()
                        "saveButtonText" -> saveButtonText = reader.nextString()
                        "rules" -> {
                          rules = buildList {
                            reader.beginArray()
                            while (reader.hasNext()) {
                              var dir = ""
                              var regexp = ""
                              var recursive = false
                              var sdcard = false
                              reader.beginObject()
                              while (reader.hasNext()) {
                                when (reader.nextName()) {
                                  "regexp" -> regexp = reader.nextString()
                                  "sdcard" -> sdcard = reader.nextBoolean()
                                  "dir" -> dir = reader.nextString()
                                  "recursive" -> recursive = reader.nextBoolean()
                                  else -> reader.skipValue()
                                }
                              }
                              reader.endObject()
                              // Each rule needs a non-empty dir and regexp, while sdcard and
                              // recursive default to false. The regexp is kept as text and not
                              // compiled here, so any non-empty pattern passes this step.
                              if (dir.isEmpty() || regexp.isEmpty())
                                throw IllegalStateException("GameSave rule config is malformed.")
                              add(
                                GameSaveItem.Rule(
                                  sdcard,
                                  recursive,
                                  dir,
                                  regexp
                                )
                              )
                            }
                            reader.endArray()
                          }
                        }
                        "itemIndex" -> itemIndex = reader.nextInt()
                        else -> reader.skipValue()
                      }
                    }
                    reader.endObject()
                    // Requires a slot and at least one rule, e.g. {"slotId": 2, "rules": []} fails
                    // here just as a missing slotId does.
                    if (slotId < 0 || rules.isEmpty()) throw IllegalStateException("GameSave config is malformed.")
                    // The save text is passed before the load text, the reverse of the order the
                    // two are declared above.
                    item = GameSaveItem(
                      idCounter.getAndIncrement(),
                      type,
                      if (itemIndex < 0) -1 else itemIndex,
                      slotId,
                      name,
                      saveButtonText,
                      loadButtonText,
                      rules
                    )
                  }
                  else -> reader.skipValue()
                }
              }
              // Closes the element object after all its keys; an element with no recognised type
              // is consumed all the same, so parsing of later items goes on.
              reader.endObject()
              item?.let { add(it) }
            }
            reader.endArray()
          }
        }
        else -> reader.skipValue()
      }
    }
    // Consumes the menu's closing brace, leaving the reader positioned at the caller's next token.
    reader.endObject()
    return Menu(menuCode, menuTitle, items)
  }

  /**
   * Reports problems through the returned Result rather than by throwing: errors from encoding the
   * string, building the parser or running it all come back as Result.failure.
   */
  suspend fun parse(json: String): Result<ModUiConfig> {
    return try {
      // The whole string is encoded to UTF-8 bytes in memory, so the stream length is the encoded
      // size, e.g. "菜单" takes six bytes.
      val byteArrayInputStream =
        ByteArrayInputStream(json.toByteArray(Charsets.UTF_8))
      runCatching {
        // The ModUiConfigParser instance, built from the stream, this object and null, is cast to
        // a suspend block and run on Dispatchers.IO; runCatching turns anything thrown while
        // building, casting or running it into a failed Result.
        withContext(Dispatchers.IO, ModUiConfigParser(byteArrayInputStream, MenuConfigParser, null) as suspend CoroutineScope.() -> ModUiConfig)
      }
    } catch (e: Exception) {
      // Reached only for exceptions raised outside runCatching, that is while encoding the string
      // or creating the byte stream, so both paths give the caller a failed Result.
      Result.failure(e)
    }
  }
}
