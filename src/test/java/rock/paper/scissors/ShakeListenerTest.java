package rock.paper.scissors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import stub.game.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class ShakeListenerTest {

    private static int menuIcons() {
        int count = 0;
        for (Object dialog : AppContextHolder.getDialogManager().items) {
            if (dialog instanceof MenuIconDialog && ((MenuIconDialog) dialog).isShowing()) count++;
        }
        return count;
    }

    /** The menu icon is tapped away, then the phone moves by dx between two samples 80 ms apart. */
    private static int iconsAfterMoving(float dx) throws InterruptedException {
        // The accelerometer must be added before the activity is built, so the plug-in finds it
        // when it starts listening.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) AppContextHolder.getApp().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        shadowSensors.addSensor(accelerometer);
        Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // This loops over a copy, so dialogs that a tap removes or adds don't disturb the loop.
        for (Object dialog : AppContextHolder.getDialogManager().items.toArray()) {
            if (dialog instanceof MenuIconDialog) {
                ((MenuIconDialog) dialog).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
                ((MenuIconDialog) dialog).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Without the icon tapped away first, a shake could not be seen bringing it back.
        assertEquals(0, menuIcons());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        // Real time passes between the two samples, and the shake is judged on the change between
        // them.
        Thread.sleep(80);
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{dx, 0, 9.8f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        return menuIcons();
    }

    @Test
    public void aShakeBringsTheMenuIconBack() throws InterruptedException {
        // dx 30 counts as a shake and dx 1 does not, so the threshold lies between them.
        assertEquals(1, iconsAfterMoving(30));
    }

    @Test
    public void aGentleMoveDoesNot() throws InterruptedException {
        assertEquals(0, iconsAfterMoving(1));
    }
}
