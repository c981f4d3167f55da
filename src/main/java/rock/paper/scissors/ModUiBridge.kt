package rock.paper.scissors

/** The menu's way to native: each row action goes to the native library as its item's JSON. */
object ModUiBridge {
    @JvmStatic
    fun onItemAction(json: String) {
        // The JSON goes on as given, on the caller's thread.
        GameConfig.api.sendMessage(json)
    }
}
