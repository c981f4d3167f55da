/*
 * Runs as a two-argument suspend lambda that swaps an InstructionAdapter's item list for a given
 * list and signals a full data change. invoke builds a fresh instance bound to the caller's
 * continuation through create, then runs the body once with no suspension point.
 */
package rock.paper.scissors;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AdapterListUpdater extends SuspendLambda implements SuspendFunction {

    public final InstructionAdapter adapter;
    
    public final List newItems;

    public AdapterListUpdater(InstructionAdapter adapter, List newItems, Continuation completion) {
        super(2, completion);
        this.adapter = adapter;
        this.newItems = newItems;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the resumed result before the adapter is touched.
        ResultKt.throwOnFailure(result);
        InstructionAdapter adapter = this.adapter;
        // replace the adapter's items with the new list
        adapter.items.clear();
        adapter.items.addAll(newItems);
        // The whole list was replaced, so every row is reported as changed.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Both captured fields carry over to the new instance, and the value argument is ignored.
        return new AdapterListUpdater(this.adapter, this.newItems, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        AdapterListUpdater updater = (AdapterListUpdater) this.create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }
}
