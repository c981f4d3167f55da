/*
 * Fetches the platform NotificationManager from the given Application once, during construction,
 * and exposes it to callers as a final field.
 */
package rock.paper.scissors;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

/**
 * 通知
 */
final public class NotificationHelper {

  public final NotificationManager notificationManager;

  static {
    new HashSet<>();
  }

  public NotificationHelper(Application application) {
    notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
  }
}
