/*
 * Shares one single-thread executor, so submitted tasks run one at a time, in order.
 */
package rock.paper.scissors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutor  {

   public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
