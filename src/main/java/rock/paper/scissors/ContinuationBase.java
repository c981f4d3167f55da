package rock.paper.scissors;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * A coroutine started later (active false) or at once; run is what starting it does.
 */
public abstract class ContinuationBase extends AbstractCoroutine<Unit> {
    public ContinuationBase(CoroutineContext context, boolean active) {
        // true ties this job to the parent job in context. With active false, onStart and so run
        // wait for an explicit start.
        super(context, true, active);
    }

    /** Starts the coroutine's body. */
    public abstract void run();

    @Override
    protected void onStart() {
        run();
    }
}
