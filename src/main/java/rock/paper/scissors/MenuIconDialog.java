package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.math.MathKt;

/**
 * The mod menu's floating icon over the game. A drag moves it and saves where it was left, and
 * the next show restores that place; a tap opens the mod menu for its activity. While it is away
 * a shake brings it back (ShakeListener).
 */
public final class MenuIconDialog extends BaseDialog {
    public final PrefsStore prefsStore;
    /** The icon's height, which the default position leaves room for. */
    public final int iconSize;
    /**
     * Less than 2dp of travel from the down point on both axes counts as a tap.
     */
    public final int touchSlop;
    public TextView anchorView;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;

    public MenuIconDialog(HostContext context) {
        super(context);
        prefsStore = new PrefsStore(ownerContext, "com.gamemod.main.menuicon.prefs");
        iconSize = ApiClient.dpToPx(context, 48.0F);
        touchSlop = ApiClient.dpToPx(context, 2.0F);
        Window window = getWindow();
        if (window != null) {
            // TOP|START makes attributes.x and y offsets from the top-left, which the drag clamps
            // at 0.
            window.setGravity(Gravity.TOP | Gravity.START);
            window.setType(WindowManager.LayoutParams.LAST_SUB_WINDOW);
            // Not focusable, so keys and input focus stay with the game under it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // No dimming and a transparent background, so only the icon shows.
            window.setDimAmount(0.0F);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Must come before any content is set; onCreate sets it later.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (Build.VERSION.SDK_INT >= 28) {
                DisplayCutoutHelper.applyCutoutMode(window.getAttributes());
            }
        }
        // A tap beside the icon must not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView icon = new TextView(host);
        icon.setText("菜单");
        icon.setTextColor(Color.WHITE);
        icon.setTypeface(null, Typeface.BOLD);
        icon.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFFFF7A00);
        icon.setBackground(background);
        anchorView = icon;
        icon.getViewTreeObserver().addOnGlobalLayoutListener(new MenuIconLayoutListener(4, this));
        setContentView(icon);
        Window window = getWindow();
        if (window != null) {
            // After setContentView, so the window is a square of iconSize.
            window.setLayout(iconSize, iconSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Window window = getWindow();
        if (window == null) return false;
        WindowManager.LayoutParams attributes = window.getAttributes();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move adds only the change since the last event. Example: x 10 and raw x
                // from 100 to 85.6 give roundToInt(-14.4) = -14, and max(0, -4) = 0.
                attributes.x = Math.max(0, attributes.x + MathKt.roundToInt(event.getRawX() - lastX));
                attributes.y = Math.max(0, attributes.y + MathKt.roundToInt(event.getRawY() - lastY));
                window.setAttributes(attributes);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is under touchSlop from the down point on both axes, even after moving
                // away and back.
                if (Math.abs(event.getRawX() - downX) < touchSlop && Math.abs(event.getRawY() - downY) < touchSlop) {
                    // Dismissed first, so the icon is away while the menu shows.
                    dismiss();
                    openMenu();
                } else {
                    // Only a drag saves the place; apply writes in the background.
                    prefsStore.preferences.edit().putInt("floating_icon_axis_x", attributes.x).putInt("floating_icon_axis_y", attributes.y).apply();
                }
                return true;
            default:
                return false;
        }
    }

    /** Shows the mod menu kept for this activity, or a new one. */
    private void openMenu() {
        ModMenuDialog menu = null;
        // If there are several ModMenuDialogs, the last one in the list wins.
        for (Object dialog : AppContextHolder.getDialogManager().filterItemsByContext(host)) {
            if (dialog instanceof ModMenuDialog) menu = (ModMenuDialog) dialog;
        }
        (menu != null ? menu : new ModMenuDialog(host)).show();
    }

    /** While the icon is away, a shake brings it back. */
    @Override
    public void onDetached() {
        // Registered each time the icon goes away.
        DialogManager dialogManager = AppContextHolder.getDialogManager();
        ((SensorManager) dialogManager.sensorManager.getValue()).registerListener(
                (SensorEventListener) dialogManager.shakeListener.getValue(),
                (android.hardware.Sensor) dialogManager.accelerometer.getValue(),
                SensorManager.SENSOR_DELAY_UI);
    }
}
