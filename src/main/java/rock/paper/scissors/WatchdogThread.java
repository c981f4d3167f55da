package rock.paper.scissors;

/**
 * Daemon thread that waits for timed out {@link Timeout} nodes and notifies them.
 */
public final class WatchdogThread extends Thread {
    public WatchdogThread() {
        super("Okio Watchdog");
        // Daemon, so a waiting watchdog never keeps the JVM alive.
        setDaemon(true);
    }

    @Override public final void run() {
        // Interrupts are swallowed and the wait restarts; the thread ends only when the head node
        // comes back.
        while (true) {
            try {
                while (true) {
                    Timeout timedOut;
                    synchronized (Timeout.class) {
                        // Runs while holding the Timeout.class lock, which the head check below
                        // also relies on.
                        timedOut = SessionKeyFactory.awaitTimeout();

                        // The head node itself came back: let this thread exit.
                        if (timedOut == Timeout.head) {
                            Timeout.head = null;
                            return;
                        }
                    }

                    // Nothing timed out yet. Try again.
                    if (timedOut == null) continue;

                    // Notify the timed out node without holding the Timeout lock.
                    timedOut.timedOut();
                }
            } catch (InterruptedException ignored) {}
        }
    }
}
