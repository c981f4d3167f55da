/*
 * Widens the touch area of a search text field. A press that starts inside the outer bounds is
 * routed to the field, and later moves and the lift are forwarded while that press is pending.
 * Points are converted into the field's own coordinates. Points just outside the field but within
 * the touch slop are pinned to its centre, so the field still sees them as on the view.
 */
package rock.paper.scissors;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.SearchView;

public final class ExpandedTouchDelegate extends TouchDelegate {
  public final Rect delegateRect;
  public final Rect downRect;
  public final View delegateView;
  public final Rect slopRect;
  public final int touchSlop;
  public boolean pendingDown;

  /**
   * bounds is the enlarged area that accepts a press, and delegateBounds is the field's own
   * rectangle in the same parent coordinates.
   */
  public ExpandedTouchDelegate(Rect bounds, Rect delegateBounds, SearchView.SearchAutoComplete view) {
    super(bounds, view);
    this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    this.downRect = new Rect();
    this.slopRect = new Rect();
    this.delegateRect = new Rect();
    this.downRect.set(bounds);
    this.slopRect.set(bounds);
    // A negative inset grows the rectangle on every side. For example, a slop of 8 turns bounds
    // (0,0,100,50) into (-8,-8,108,58).
    this.slopRect.inset(-this.touchSlop, -this.touchSlop);
    this.delegateRect.set(delegateBounds);
    this.delegateView = view;
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    int action = event.getAction();
    boolean handled;
    boolean dispatch;
    // Other actions than DOWN, UP, MOVE and CANCEL are not forwarded. Only CANCEL clears
    // pendingDown.
    if (action != MotionEvent.ACTION_DOWN) {
      if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
        if (action != MotionEvent.ACTION_CANCEL) {
          dispatch = false;
          handled = true;
        } else {
          dispatch = this.pendingDown;
          this.pendingDown = false;
          handled = true;
        }
      } else {
        dispatch = this.pendingDown;
        // handled is false only for a pending gesture that has left the slop area; that value
        // steers the coordinate choice below.
        handled = !dispatch || this.slopRect.contains(x, y);
      }
    } else if (!this.downRect.contains(x, y)) {
      handled = true;
      dispatch = false;
    } else {
      dispatch = true;
      this.pendingDown = true;
      handled = true;
    }
    if (dispatch) {
      Rect rect = this.delegateRect;
      View view = this.delegateView;
      float localX;
      // Points inside the field, or past the slop, are shifted by the field's origin. For example,
      // with delegateRect (10,5,90,45) the point (50,20) becomes (40,15), and points past the slop
      // land outside the view.
      if (!handled || rect.contains(x, y)) {
        localX = x - rect.left;
        y -= rect.top;
      } else {
        // A point inside the slop but off the field is moved to the field's centre, so the field
        // treats it as still inside.
        localX = view.getWidth() / 2;
        y = view.getHeight() / 2;
      }
      event.setLocation(localX, y);
      handled = view.dispatchTouchEvent(event);
    } else {
      // Presses outside bounds and stray actions are reported as unhandled.
      handled = false;
    }
    return handled;
  }
}
