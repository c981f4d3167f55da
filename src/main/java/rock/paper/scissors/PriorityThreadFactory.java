/*
 * Builds each thread as a NamedThread with the fixed prefix fonts-androidx and Android's
 * background priority, both set once in the constructor and shared by all threads.
 */
package rock.paper.scissors;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String threadNamePrefix;
    public final int threadPriority;

    public PriorityThreadFactory() {
        this.threadNamePrefix = "fonts-androidx";
        this.threadPriority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new NamedThread(runnable, this.threadNamePrefix, this.threadPriority);
    }
}
