/*
 * Sets up the starting state for building an Android Notification. The constructor creates a
 * Notification stamped with the current time and audio stream type -1, starts empty lists for
 * people, wear pages, remote inputs and actions, and fixes showWhen and autoCancel to true.
 */
package rock.paper.scissors;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationBuilder
{
    public String contentTitle;
    /**
     * Not assigned by the constructor, so it stays null until set from outside.
     */
    public Bundle extras;
    public final Context context;
    public final Notification notification;
    public final boolean autoCancel;
    public final ArrayList people;
    public final boolean showWhen;
    public final ArrayList wearPages;
    public final ArrayList remoteInputs;

    public NotificationBuilder(Application context){
        super();
        this.showWhen = true;
        this.wearPages = new ArrayList();
        this.notification = new Notification();
        this.context = context;
        this.contentTitle = null;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.people = new ArrayList();
        this.autoCancel = true;
        remoteInputs = new ArrayList();
    }
    public final ArrayList actions;

    {
        // The instance initializer runs after super() and before the constructor body, so actions
        // is already an empty list when the constructor starts.
        actions = new ArrayList();
    }
}
