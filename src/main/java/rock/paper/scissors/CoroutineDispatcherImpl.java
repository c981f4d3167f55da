/*
 * Coroutine dispatcher that hands each task to the handler in BackgroundScheduler.holder, together
 * with the key factory from SessionKeys.
 */
package rock.paper.scissors;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherImpl extends CoroutineDispatcher {

    public static final CoroutineDispatcherImpl INSTANCE = new CoroutineDispatcherImpl();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        HandlerHolder holder = BackgroundScheduler.holder;
        SessionKeyFactory keyFactory = SessionKeys.keyFactory;
        // A plain dispatch passes true as the last argument and dispatchYield passes false; that
        // flag is the only difference between the two paths.
        holder.handler.schedule(runnable, keyFactory, true);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        HandlerHolder holder = BackgroundScheduler.holder;
        SessionKeyFactory keyFactory = SessionKeys.keyFactory;
        holder.handler.schedule(runnable, keyFactory, false);
    }
}
