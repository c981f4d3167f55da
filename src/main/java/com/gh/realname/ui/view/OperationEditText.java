package com.gh.realname.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import rock.paper.scissors.ApiClient;

/**
 * 统一添加删除按钮
 */

public class OperationEditText extends EditText {

    /**
     * Both sizes are converted from dp once at construction, so the icon and its touch margin
     * scale with screen density.
     */
    public final float deleteIconSize = ApiClient.dpToPx(getContext(), 14f);
    public final float touchPadding = ApiClient.dpToPx(getContext(), 8f);
    /**
     * Stays null until setDelDrawable is called; with null nothing is drawn, but a tap in the
     * touch rect still clears the text.
     */
    public Drawable deleteDrawable = null; //删除按钮使用自定义背景Drawable
    public boolean deleteTouched = false;

    public OperationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelDrawable(Drawable drawable) {
        deleteDrawable = drawable;
    }

    /**
     * 绘制删除按钮图标区域
     */
    private Rect getDelDrawRect() {
        // The icon is a square of deleteIconSize pixels, right-aligned inside the right padding
        // and vertically centred; for example a 300x100 view with 20 px right padding and a 42 px
        // icon gives 238,29 to 280,71.
        float left = getWidth() - getPaddingRight() - deleteIconSize;
        float top = getHeight() / 2f - deleteIconSize / 2f;
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() / 2f + deleteIconSize / 2f;
        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    /**
     * 点击删除按钮感应区域(在按钮大小上增加一些padding)
     */
    private Rect getDelTouchRect() {
        // Grows the drawn rect by half of touchPadding on each side, so the touch area is wider
        // than the icon by touchPadding in total.
        float left = getWidth() - getPaddingRight() - deleteIconSize - touchPadding / 2f;
        float top = getHeight() / 2f - deleteIconSize / 2f - touchPadding / 2f;
        float right = getWidth() - getPaddingRight() + touchPadding / 2f;
        float bottom = getHeight() / 2f + deleteIconSize / 2f + touchPadding / 2f;
        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The icon is only shown while there is text to clear.
        if (length() != 0 && deleteDrawable != null) {
            deleteDrawable.setBounds(getDelDrawRect());
            deleteDrawable.draw(canvas);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                deleteTouched = getDelTouchRect().contains((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger leaves the rect the flag stays false for the rest of the
                // gesture, even if the finger comes back.
                deleteTouched = deleteTouched && getDelTouchRect().contains((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (deleteTouched && getDelTouchRect().contains((int) event.getX(), (int) event.getY())) {
                    Editable editable = getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    // The up event is consumed here, so super never sees it and no normal click
                    // follows the clear.
                    return true;
                }
                break;
            default:
                break;
        }
        // Every other event, and any up that misses the icon, goes to the normal EditText
        // handling.
        return super.onTouchEvent(event);
    }
}
