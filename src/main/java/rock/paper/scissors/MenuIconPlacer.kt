package rock.paper.scissors

import android.content.res.Resources

/** Puts the menu's icon where it was last left, or at its default place the first time. */
internal class MenuIconPlacer(
    private val dialog: MenuIconDialog
) {

    fun execute() {
        val pref = dialog.prefsStore.preferences
        // Int.MIN_VALUE marks a coordinate that was never saved.
        var x = pref.getInt("floating_icon_axis_x", Int.MIN_VALUE)
        var y = pref.getInt("floating_icon_axis_y", Int.MIN_VALUE)
        val saved = IconPosition(x, y)
        // No saved position: fall back to a default placement
        if (saved.x == Int.MIN_VALUE || saved.y == Int.MIN_VALUE) {
            // Either coordinate missing replaces both, so a half-saved position is never used.
            val system = Resources.getSystem()
            val navBarId = system.getIdentifier("navigation_bar_height", "dimen", "android")
            // An identifier of 0 means the dimension is absent, so no offset is used.
            val navBarHeight = if (navBarId != 0) system.getDimensionPixelSize(navBarId) else 0
            val screenHeight = PluginUtils.screenHeight()
            // A third of the height left above the icon, e.g. 300 beside a 0-high icon gives 100.
            val dyOffset = ((screenHeight - dialog.iconSize) * 1.0f / 3.0f).toInt()
            // The default x reuses the navigation bar's height as a horizontal offset, and it is 0
            // when that dimension is absent.
            x = navBarHeight
            y = dyOffset
        }
        // Without a window there is nothing to place, and the window keeps its current position.
        val targetWindow = dialog.window ?: return
        val params = targetWindow.attributes
        // Negative coordinates are clamped to 0.
        params.x = if (x < 0) 0 else x
        params.y = if (y >= 0) y else 0
        targetWindow.attributes = params
    }
}
