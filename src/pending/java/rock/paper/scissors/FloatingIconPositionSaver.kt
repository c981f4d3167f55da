package rock.paper.scissors

/**
 * Hands the value straight to writer.writeState under the given key, without checking it or
 * converting it first.
 */
internal suspend fun PrefsStore.saveValue(key: StateKey, value: Any?) {
    writer.writeState(key, value)
}
