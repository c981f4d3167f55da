package rock.paper.scissors

/** A page's content ([content]) and the list adapter its items are shown through. */
interface PageAdapter {
    /**
     * Read-only here; an implementation may still return a different object on each read.
     */
    val content: PageContent
    val adapter: PageItemsAdapter
}
