package rock.paper.scissors;

import android.app.NotificationManager;

/**
 * Both NotificationManager calls used here need Android API level 24 or higher.
 */
public abstract class NotificationHelper2 {
    public static int importanceOf(NotificationManager notificationManager) {
        int n = notificationManager.getImportance();
        return n;
    }

    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        boolean bl = notificationManager.areNotificationsEnabled();
        return bl;
    }
}
