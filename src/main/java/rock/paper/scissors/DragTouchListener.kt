package rock.paper.scissors

import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Drags a full-screen dialog's panel inside its frame. Each move keeps the panel's rect in the
 * dialog manager's bounds, which OverlayDialog restores on the next show and DismissListener
 * saves.
 */
class DragTouchListener(
  @JvmField val downPoint: PointF,
  @JvmField val downRect: Rect,
  @JvmField val boundingRect: Rect,
  @JvmField val dialog: OverlayDialog
) : View.OnTouchListener {

  override fun onTouch(view: View, event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        downPoint.set(event.rawX, event.rawY)
        downRect.set(view.left, view.top, view.right, view.bottom)
        // The frame may have been laid out since the listener was made.
        (view.parent as View).run { boundingRect.set(left, top, right, bottom) }
      }
      MotionEvent.ACTION_MOVE -> {
        // When the panel is bigger than the frame the limit is 0, so the panel stays at the left
        // edge.
        val maxLeft = maxOf(0, boundingRect.width() - downRect.width())
        val maxTop = maxOf(0, boundingRect.height() - downRect.height())
        // Offset from the down position, e.g. a panel at left 100 dragged 30 px right gives 130,
        // kept within 0 to maxLeft.
        val left = (downRect.left + event.rawX - downPoint.x).roundToInt().coerceIn(0, maxLeft)
        val top = (downRect.top + event.rawY - downPoint.y).roundToInt().coerceIn(0, maxTop)
        dialog.getBinding().setPosition(left, top)
        // A new Rect on each move, so the one saved earlier is never changed in place.
        AppContextHolder.getDialogManager().bounds = Rect(left, top, left + downRect.width(), top + downRect.height())
      }
    }
    // Consumes every event, so nothing under the panel gets this gesture's touches.
    return true
  }
}
