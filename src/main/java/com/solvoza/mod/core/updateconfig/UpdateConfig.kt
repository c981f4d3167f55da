/*
 * Models an update notice read from JSON, with each field defaulting when absent, and decides
 * whether an update hint should be shown.
 */
package com.solvoza.mod.core.updateconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import rock.paper.scissors.AppContextHolder
import rock.paper.scissors.PrefsStore

@JsonClass(generateAdapter = true)
data class UpdateConfig(

  @Json(name = "status") val status: String = "off",

  @Json(name = "content") val content: String = "",

  @Json(name = "link") val link: String = "",

  @Json(name = "nb_id") val nbId: String = "",

  @Json(name = "nb_md5") val nbMd5: String = "",

  @Json(name = "nb_url") val nbUrl: String = ""

) {
  fun shouldShowHint(): Boolean {
    // && binds before ||, so strong always shows the hint, hot shows it unless show_hint_update
    // was saved as false, and any other status never shows it.
    return (status == "hot" && PrefsStore(AppContextHolder.scope, "update_settings").preferences.getBoolean("show_hint_update", true) || status == "strong")
  }
}
