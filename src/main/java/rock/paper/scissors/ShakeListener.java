package rock.paper.scissors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches sensor values for a shake, then shows a MenuIconDialog for the current host context.
 */
public final class ShakeListener implements SensorEventListener {
    public final DialogManager host;

    public ShakeListener(DialogManager toastManager) {
        this.host = toastManager;
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override // android.hardware.SensorEventListener
    public final void onSensorChanged(SensorEvent event) {
        try {
            Intrinsics.checkNotNullParameter(event, "event");
            long now = System.currentTimeMillis();
            DialogManager toastManager = this.host;
            long elapsed = now - toastManager.lastSampleTime;
            // sample at most every 70 ms
            if (elapsed < 70) {
                return;
            }
            // The timestamp moves only for accepted samples, so elapsed is at least 70 below and
            // the division never hits zero.
            toastManager.lastSampleTime = now;
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // The previous sample's axes live in these three host fields and are overwritten right
            // after the deltas are taken.
            float deltaX = x - toastManager.lastX;
            float deltaY = y - toastManager.lastY;
            float deltaZ = z - toastManager.lastZ;
            toastManager.lastX = x;
            toastManager.lastY = y;
            toastManager.lastZ = z;
            // movement speed since the last sample counts as a shake above the threshold
            if (Math.sqrt(deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX)) / elapsed * 10000 >= 3000.0) {
                DialogManager.dismissAll(toastManager);
                Context context = AppContextHolder.baseContext;
                HostContext hostContext = AppContextHolder.getActivityTracker().currentRecord;
                // With no host context the dialogs are still dismissed, but the listener stays
                // registered and later shakes are tested again.
                if (hostContext != null) {
                    Iterator iterator = AppContextHolder.getDialogManager().filterItemsByContext(hostContext).iterator();
                    Object found;
                    // look for an existing dialog of this type for the same context
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        BaseDialog baseDialog = (BaseDialog) found;
                        if (Intrinsics.areEqual(baseDialog.host, hostContext) && baseDialog instanceof MenuIconDialog) {
                            break;
                        }
                    }
                    // An existing MenuIconDialog is reused. Otherwise one is built through its
                    // HostContext constructor.
                    BaseDialog dialog = found instanceof MenuIconDialog ? (MenuIconDialog) found : null;
                    if (dialog == null) {
                        Object newDialog = MenuIconDialog.class.getConstructor(HostContext.class).newInstance(hostContext);
                        Intrinsics.checkNotNullExpressionValue(newDialog, "T::class.java.getConstru\u2026   ).newInstance(context)");
                        dialog = (BaseDialog) newDialog;
                    }
                    dialog.show();
                    ((SensorManager) toastManager.sensorManager.getValue()).unregisterListener((SensorEventListener) toastManager.shakeListener.getValue());
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows checked reflection exceptions unchanged, without declaring them on the
            // interface method.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
