/*
 * Static helpers that forward to NotificationManager to read the current importance level and
 * whether notifications are enabled.
 */
package rock.paper.scissors;

import android.app.NotificationManager;

public abstract class NotificationManagerApi24 {
    public static int importanceOf(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }

    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }
}
