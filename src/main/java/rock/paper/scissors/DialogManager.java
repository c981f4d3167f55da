package rock.paper.scissors;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** Keeps the plug-in's open dialogs (items), and the shake detection that brings the menu's icon back. */
public final class DialogManager {
    /**
     * Starts true; the dispatch task overwrites it with each Boolean it receives on channel.
     */
    public boolean visible = true;
    public final Lazy sensorManager;
    public final Lazy accelerometer;
    public final Lazy shakeListener;
    public float lastX;
    public float lastY;
    public float lastZ;
    public long lastSampleTime;
    /**
     * DragTouchListener replaces this Rect on each move; DismissListener saves it and
     * OverlayDialog restores it.
     */
    public Rect bounds;
    public final Channel channel;
    public final ArrayList items;

    /**
     * The channel keeps one buffered element and drops the oldest when full, so a burst of sends
     * leaves only the latest for the dispatch task.
     */
    public DialogManager() {
        // None of the three shake parts is made at construction; each is made on first access.
        sensorManager = LazyKt.lazy(ConfigValueInitializer.sensorManager::produce);
        accelerometer = LazyKt.lazy(new ShakePartSupplier(this, 1));
        shakeListener = LazyKt.lazy(new ShakePartSupplier(this, 0));
        bounds = new Rect();
        channel = ChannelKt.Channel(1, BufferOverflow.DROP_OLDEST, null);
        // The dispatch task starts during construction, before items is assigned.
        BuildersKt.launch(AppContextHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchTask(this, null));
        items = new ArrayList();
    }

    /**
     * Snapshots items first so dismiss callbacks may change the list without breaking iteration;
     * FloatingIconDialog entries stay open.
     */
    public static void dismissAll(DialogManager dialogManager) {
        // Every entry must be a BaseDialog, or toArray throws ArrayStoreException.
        Object[] snapshot = dialogManager.items.toArray(new BaseDialog[0]);
        final ArrayList toDismiss = new ArrayList();
        for (Object obj : snapshot) {
            if (!(obj instanceof FloatingIconDialog)) {
                toDismiss.add(obj);
            }
        }
        Iterator it = toDismiss.iterator();
        while (it.hasNext()) {
            ((BaseDialog) it.next()).dismiss();
        }
    }

    /**
     * Returns a new list of items whose host equals the given context; an empty result is
     * possible, and a null context is rejected.
     */
    public final ArrayList filterItemsByContext(HostContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList matching = new ArrayList();
        for (Object obj : items) {
            // areEqual uses equals and treats two nulls as equal, so a dialog with a null host
            // never matches.
            if (Intrinsics.areEqual(((BaseDialog) obj).host, context)) {
                matching.add(obj);
            }
        }
        return matching;
    }
}
