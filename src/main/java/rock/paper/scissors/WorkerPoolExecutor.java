package rock.paper.scissors;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs posted tasks on a pool of four worker threads. */
public final class WorkerPoolExecutor extends ApiClient {
   public final Object lock = new Object();
   /**
    * At most four posted tasks run at once, and any more wait in the pool's queue.
    */
   public final ExecutorService executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory());

   public final void post(Runnable runnable) {
      // Runs the task on a pool thread, never on the main thread.
      this.executor.execute(runnable);
   }

   public final boolean isMainThread() {
      // True only on the main Looper's thread; a pool thread always gives false.
      return Looper.getMainLooper().getThread() == Thread.currentThread();
   }
}
