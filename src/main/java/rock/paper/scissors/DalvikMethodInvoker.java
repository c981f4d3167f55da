package rock.paper.scissors;

import java.util.concurrent.Executor;

/**
 * The MethodInvoker used on Dalvik/ART: no private lookup, and callbacks go to the main thread.
 */
public final class DalvikMethodInvoker extends MethodInvoker {
    /**
     * Built once per invoker, and getExecutor always returns this same executor.
     */
    public final Executor executor = new MainLooperExecutor();

    public DalvikMethodInvoker() {
        super(false);
    }

    @Override
    public Executor getExecutor() {
        return this.executor;
    }
}
