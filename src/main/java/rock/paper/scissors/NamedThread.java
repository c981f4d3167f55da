package rock.paper.scissors;

import android.os.Process;

/**
 * A thread with the given name that runs its task at the given process priority.
 */
public final class NamedThread extends Thread {
    public final int priority;

    public NamedThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        // setThreadPriority with no thread id applies to the calling thread, so it must run here
        // inside the new thread. It takes Process priorities, not Thread ones.
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
