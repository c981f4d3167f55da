package rock.paper.scissors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Posts each task to the main looper's queue. execute returns before the task runs.
 */
public final class MainLooperExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Posting even from the main thread defers the task to a later loop pass.
        this.handler.post(runnable);
    }
}
