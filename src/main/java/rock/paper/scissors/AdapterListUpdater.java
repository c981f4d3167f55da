package rock.paper.scissors;

import java.util.List;

/**
 * Coroutine body that replaces the adapter's items with newItems and refreshes the whole list. It
 * never suspends.
 */
public final class AdapterListUpdater extends SuspendLambda implements SuspendFunction {

    public final ItemListAdapter adapter;
    
    public final List newItems;

    public AdapterListUpdater(ItemListAdapter adapter, List newItems, Notifier completion) {
        super(2, completion);
        this.adapter = adapter;
        this.newItems = newItems;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result rethrows before the list is touched.
        Intrinsics.throwOnFailure(result);
        ItemListAdapter adapter = this.adapter;
        // replace the adapter's items with the new list
        adapter.items.clear();
        adapter.items.addAll(newItems);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
    
    @Override
    public final Notifier create(Object value, Notifier completion) {
        return new AdapterListUpdater(this.adapter, this.newItems, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh updater from the same adapter and list, runs it at once and
        // returns Unit.
        AdapterListUpdater updater = (AdapterListUpdater) this.create((CoroutineScope) p1, (Notifier) p2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }
}
