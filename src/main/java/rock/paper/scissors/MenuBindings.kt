package rock.paper.scissors

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the mod menu (ModMenuDialog) shares with its sub-menu pages (MenuDialog): the code of the
 * sub-menu shown, and the sink through which a page asks the menu to fill it.
 */
class MenuBindings {
    /**
     * Starts null: no sub-menu code yet.
     */
    @JvmField
    val menuCode = MutableStateFlow<String?>(null)

    /**
     * UNLIMITED: a page's send never suspends waiting for the menu.
     */
    @JvmField
    val sink = Channel<SinkRequest>(Channel.UNLIMITED)
}

/** A sub-menu page (dialog) and its views (host), to be filled with the sub-menu of menuCode. */
class SinkRequest(@JvmField val host: ViewHost, @JvmField val dialog: MenuDialog)
