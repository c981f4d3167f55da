package rock.paper.scissors

/** A page's content ([notifier]) and the list adapter its items are shown through. */
interface PageAdapter {
    val notifier: PageContent
    val adapter: PageItemsAdapter
}
