package rock.paper.scissors

/** A player-mod entry that the menu's flow registers under its key (MenuConfigLambda kind 2). */
class ModEntry(@JvmField val key: Any?)

/** The entries registered so far; a repeated key replaces the earlier entry. */
object ModEntryRegistry {
    /**
     * LinkedHashMap keeps keys in first-registration order, and a replaced entry keeps its place;
     * a null key is allowed.
     */
    val entries = LinkedHashMap<Any?, ModEntry>()
}
