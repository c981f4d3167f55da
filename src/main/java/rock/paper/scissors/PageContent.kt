package rock.paper.scissors

/** What a page shows: its title text and its items. */
interface PageContent {
    /**
     * The title may be null; items is never null but may hold null entries.
     */
    val title: CharSequence?
    val items: List<Any?>
}
