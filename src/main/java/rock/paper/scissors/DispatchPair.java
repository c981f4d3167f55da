package rock.paper.scissors;

import android.os.Handler;

import java.util.ArrayList;

/**
 * Pairs a handler with a list of items.
 */
public final class DispatchPair {
    /**
     * Untyped: callers cast each field to what was stored, as DeliveryTask does with
     * ResultCallback and ErrorListener.
     */
    public final Object handler;
    public final Object items;

    /**
     * This constructor starts with a new empty ArrayList; the other one stores the given objects
     * as they are.
     */
    public DispatchPair(Handler handler) {
        this.items = new ArrayList();
        this.handler = handler;
    }

    public DispatchPair(Object items, Object handler) {
        this.items = items;
        this.handler = handler;
    }
}
