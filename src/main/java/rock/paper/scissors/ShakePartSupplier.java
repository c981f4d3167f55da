package rock.paper.scissors;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import kotlin.jvm.functions.Function0;

/** Makes DialogManager's shake pieces when first asked: the listener (0) or the accelerometer (1). */
public final class ShakePartSupplier implements Function0<Object> {
    public final DialogManager owner;
    public final int kind;

    public ShakePartSupplier(DialogManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new ShakeListener(owner);
        }
        return ((SensorManager) owner.sensorManager.getValue()).getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }
}
