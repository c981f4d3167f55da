package com.solvoza.mod.core.playermod

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import rock.paper.scissors.FileDownloader
import rock.paper.scissors.ConfigValueInitializer
import java.io.IOException

/**
 * The player-mod service: a game's mod categories and the mods of each, as JSON lists. Its server
 * is the one that the setting "playermod.server" (a system property) names.
 */
object PlayerModService {
    /**
     * The property is read on every request, so a change applies from the next call.
     */
    const val SERVER_SETTING = "playermod.server"

    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "id") @JvmField val id: String,
        @Json(name = "name") @JvmField val name: String,
    )

    @JsonClass(generateAdapter = true)
    data class Mod(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "category_id") val categoryId: String,
        @Json(name = "category_name") val categoryName: String,
        @Json(name = "game_version") val gameVersion: String,
        @Json(name = "url") val url: String,
        @Json(name = "size") val size: Long,
        @Json(name = "description") val description: String,
        @Json(name = "md5") val md5: String = "",
        @Json(name = "time") val time: Time,
    ) {
        @JsonClass(generateAdapter = true)
        data class Time(@Json(name = "create") @JvmField val create: Long)
    }

    /**
     * This is a blocking network call. Android forbids it on the main thread, so callers use an IO
     * dispatcher, as the dialog does.
     */
    fun categories(gameId: String): List<Category> =
        get("categories", Category::class.java, "game_id" to gameId)

    fun mods(gameId: String, categoryId: String): List<Mod> =
        get("mods", Mod::class.java, "game_id" to gameId, "category_id" to categoryId)

    private fun <T> get(path: String, type: Class<T>, vararg query: Pair<String, String>): List<T> {
        // toHttpUrl throws IllegalArgumentException for a malformed server value.
        val server = System.getProperty(SERVER_SETTING)
            ?: throw IllegalStateException("the setting $SERVER_SETTING names no server")
        // addPathSegments splits on "/", so two segments follow the server's path. A server ending
        // in /api gives /api/playermod/mods?game_id=…&category_id=….
        val url = server.toHttpUrl().newBuilder().addPathSegments("playermod/$path").apply {
            query.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        FileDownloader.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("$url: HTTP ${response.code}")
            val moshi = ConfigValueInitializer.moshi.produce() as Moshi
            val adapter = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type))
            // A JSON null gives an empty list. A missing field without a default makes the adapter
            // throw.
            return adapter.fromJson(response.body!!.source()) ?: emptyList()
        }
    }
}
