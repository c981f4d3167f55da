package rock.paper.scissors

import android.content.res.Resources

internal class DeferredDismissTask(
    private val box: PopupDialogB
) {

    fun execute() {
        val current = box
        val pref = current.prefsStore.preferences
        // Int.MIN_VALUE marks a coordinate that was never saved.
        var mDx = pref.getInt("floating_icon_axis_x", Int.MIN_VALUE)
        var mDy = pref.getInt("floating_icon_axis_y", Int.MIN_VALUE)
        val mPosition = IconPosition(mDx, mDy)
        // No saved position: fall back to a default placement
        if (mPosition.x == Int.MIN_VALUE || mPosition.y == Int.MIN_VALUE) {
            val sys = Resources.getSystem()
            val nba = sys.getIdentifier("navigation_bar_height", "dimen", "android")
            // An identifier of 0 means the dimension is absent, so no offset is used.
            val mNavBar = if (nba != 0) sys.getDimensionPixelSize(nba) else 0
            val elapsed = FontProvider.elapsedTime()
            // A third of the elapsed ticks, e.g. 300 since mDeferredTick gives 100.
            val dyOffset = ((elapsed - current.mDeferredTick) * 1.0f / 3.0f).toInt()
            mDx = mNavBar
            mDy = dyOffset
        }
        val targetWindow = current.window ?: return
        val parms = targetWindow.attributes
        // Negative coordinates are clamped to 0.
        parms.x = if (mDx < 0) 0 else mDx
        parms.y = if (mDy >= 0) mDy else 0
        targetWindow.attributes = parms
    }
}
