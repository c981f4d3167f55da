package rock.paper.scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import stub.game.GameActivity;
import stub.nativelib.ShadowPluginNativeBridge;

@RunWith(RobolectricTestRunner.class)
public class FloatingIconTest {

    private static List<Object> iconsOf(Class<?> type) {
        List<Object> found = new java.util.ArrayList<>();
        // Every plug-in dialog goes through the dialog manager, so it is filtered by type.
        for (Object dialog : AppContextHolder.getDialogManager().items) {
            if (type.isInstance(dialog)) found.add(dialog);
        }
        return found;
    }

    private static void drag(FloatingIconDialog icon, float fromX, float fromY, float toX, float toY) {
        // Events go straight to the dialog's touch handler at 0, 10 and 20 ms, with no real window
        // in between.
        icon.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        icon.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        icon.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void theIconsComeUpOverTheGameAndADragIsRestoredOnTheNextShow() {
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, iconsOf(FloatingIconDialog.class).size());
        assertEquals(1, iconsOf(MenuIconDialog.class).size());

        FloatingIconDialog icon = (FloatingIconDialog) iconsOf(FloatingIconDialog.class).get(0);
        int startY = icon.getWindow().getAttributes().y;
        // A move of (+20, +400). The stored y follows the vertical move exactly.
        drag(icon, 10, 10, 30, 410);
        shadowOf(Looper.getMainLooper()).idle();
        // -1 would mean the drag was never saved.
        assertEquals(startY + 400, icon.prefs.preferences.getInt("floating_icon_axis_y", -1));

        icon.dismiss();
        // A new dialog on the same host must read the saved position back.
        FloatingIconDialog again = new FloatingIconDialog(icon.host);
        again.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(startY + 400, again.getWindow().getAttributes().y);
        // The release ended on the left half, so x comes back as 0 at the left edge.
        assertEquals(0, again.getWindow().getAttributes().x);
    }

    @Test
    public void anIconReleasedOnTheRightHalfSnapsInsideTheRightEdgeAndComesBackThere() {
        Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FloatingIconDialog icon = (FloatingIconDialog) iconsOf(FloatingIconDialog.class).get(0);
        int width = icon.host.getResources().getDisplayMetrics().widthPixels;
        // Released 10 px from the right edge, on the right half.
        drag(icon, 10, 10, width - 10, 10);
        // One second of looper time lets the snap finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // For example, width 1080 and iconSize 144 give x = 936, so the whole icon stays on
        // screen.
        assertEquals(width - icon.iconSize, icon.getWindow().getAttributes().x);

        icon.dismiss();
        FloatingIconDialog again = new FloatingIconDialog(icon.host);
        again.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(width - icon.iconSize, again.getWindow().getAttributes().x);
    }

    @Test
    public void aHiddenMenuHasNoMenuIconAndATapOnTheCommandIconOpensTheCommandList() throws Exception {
        JSONObject nativeConfig = ShadowPluginNativeBridge.config();
        // A copy made through a toString round trip, so the shared config is not changed in place.
        JSONObject hidden = new JSONObject(nativeConfig.toString());
        hidden.getJSONObject("modUiConfig").put("isHiddenMenu", true);
        ShadowPluginNativeBridge.use(hidden);
        try {
            Robolectric.buildActivity(GameActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored right after the start, in finally, so later tests get the normal config
            // even if the start fails.
            ShadowPluginNativeBridge.use(nativeConfig);
        }
        assertTrue(iconsOf(MenuIconDialog.class).isEmpty());

        FloatingIconDialog icon = (FloatingIconDialog) iconsOf(FloatingIconDialog.class).get(0);
        // A drag with no movement counts as a tap.
        drag(icon, 10, 10, 10, 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, iconsOf(InstructionDialog.class).size());
    }
}
