package rock.paper.scissors;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.SearchView;

/**
 * Forwards touches inside bounds to the view. The touch may drift by touchSlop before the view
 * sees it leave.
 */
public final class ExpandedTouchDelegate extends TouchDelegate {
  public final Rect delegateRect;
  public final Rect downRect;
  public final View delegateView;
  public final Rect slopRect;
  public final int touchSlop;
  public boolean pendingDown;

  public ExpandedTouchDelegate(Rect bounds, Rect delegateBounds, SearchView.SearchAutoComplete view) {
    super(bounds, view);
    this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    this.downRect = new Rect();
    this.slopRect = new Rect();
    this.delegateRect = new Rect();
    this.downRect.set(bounds);
    this.slopRect.set(bounds);
    Rect rect = this.slopRect;
    int i = this.touchSlop;
    // With slop 8, bounds (0,0,100,40) become (-8,-8,108,48).
    rect.inset(-i, -i);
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
    // Action codes: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL. Other actions are not forwarded. Only CANCEL
    // clears pendingDown.
    if (action != 0) {
      if (action != 1 && action != 2) {
        if (action != 3) {
          dispatch = false;
          handled = true;
        } else {
          dispatch = this.pendingDown;
          this.pendingDown = false;
          handled = true;
        }
      } else {
        dispatch = this.pendingDown;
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
      float f;
      // Outside the slop area, offsets land outside the view. Inside the slop but off
      // delegateRect, the view's center is used.
      if (!handled || rect.contains(x, y)) {
        f = x - rect.left;
        y -= rect.top;
      } else {
        f = view.getWidth() / 2;
        y = view.getHeight() / 2;
      }
      event.setLocation(f, y);
      handled = view.dispatchTouchEvent(event);
    } else {
      handled = false;
    }
    return handled;
  }
}
