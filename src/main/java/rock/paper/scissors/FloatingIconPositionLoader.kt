package rock.paper.scissors

internal suspend fun FloatingIconDialog.loadFloatingIconPosition() {
    val preferences = prefs.preferences
    // Int.MIN_VALUE marks a missing coordinate; if either axis is unset, both fall back to the
    // default placement below.
    val x = preferences.getInt("floating_icon_axis_x", Int.MIN_VALUE)
    val y = preferences.getInt("floating_icon_axis_y", Int.MIN_VALUE)
    val position = IconPosition(x, y)
    var left = position.x
    var top = position.y
    if (left == Int.MIN_VALUE || top == Int.MIN_VALUE) {
        // No saved position: left edge, a third of the way down the free screen height
        left = 0
        top = ((PluginUtils.screenHeight() - iconSize) * 1.0f / 3.0f).toInt() + iconHeight * 2
    }
    moveWindowTo(left, top)
    onLeftSide = left < PluginUtils.screenWidth() / 2
    // Suspends here for as long as the state flow stays active, so nothing after this call runs
    // while it is still collecting.
    controller.dockState.collect { onIconStateChanged(it as DockState) }
}
