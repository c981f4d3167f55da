package rock.paper.scissors

/** Shows a page's items. */
fun interface PageItemsAdapter {
    /**
     * A fun interface, so a lambda taking the item list can serve as one.
     */
    fun submitItems(items: List<Any?>)
}
