package rock.paper.scissors;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The platform's ActivityThread.performStopActivity, with a reason (newer releases) or without
 * one; each is null where the release doesn't have it.
 */
public final class ActivityRecreator {
    /**
     * Both are looked up once, at class load. Either may be null, so check before invoking.
     */
    public static final Method stopWithReasonMethod = find(IBinder.class, boolean.class, String.class);
    public static final Method stopMethod = find(IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
