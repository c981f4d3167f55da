package rock.paper.scissors;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;

public final class ToastManager {
    public boolean visible = true;
    public final ToastLane mainLane;
    public final ToastLane upperLane;
    public final ToastLane lowerLane;
    public float offsetX;
    public float offsetY;
    public float progress;
    public long startTime;
    public Rect bounds;
    public final Channel channel;
    public final ArrayList items;

    /**
     * The channel keeps one buffered element and drops the oldest when full, so a burst of sends
     * leaves only the latest for the dispatch task.
     */
    public ToastManager() {
        mainLane = new ToastLane(ServiceLocator.instanceSixteen);
        upperLane = new ToastLane(new LaneSupplier(this, 1));
        lowerLane = new ToastLane(new LaneSupplier(this, 0));
        bounds = new Rect();
        channel = ApiClient.createChannel(0, 1, BufferOverflow.DROP_OLDEST);
        // The dispatch task starts during construction, before items is assigned.
        Intrinsics.launchTask(AppContextHolder.scope, 0, new DispatchTask(this, null), 3);
        items = new ArrayList();
    }

    /**
     * Snapshots items first so dismiss callbacks may change the list without breaking iteration;
     * FloatingIconDialog entries stay open.
     */
    public static void dismissAll(ToastManager toastManager) {
        Object[] array = toastManager.items.toArray(new BaseDialog[0]);
        final ArrayList arrayList = new ArrayList();
        for (Object obj : array) {
            if (!(((BaseDialog) obj) instanceof FloatingIconDialog)) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((BaseDialog) it.next()).dismiss();
        }
    }

    /**
     * Returns a new list of items whose contextFilter equals the given context; an empty result is
     * possible, and a null context is rejected.
     */
    public final ArrayList filterItemsByContext(HostContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            if (Intrinsics.areEqual(((BaseDialog) obj).contextFilter, context)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
