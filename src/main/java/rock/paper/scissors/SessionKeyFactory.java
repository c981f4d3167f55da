package rock.paper.scissors;

import java.util.concurrent.TimeUnit;

import okio.ByteString;

/** Makes multipart boundaries, and takes timed-out nodes off the Timeout queue for the watchdog. */
public class SessionKeyFactory {
    private static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    private static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    public static MultipartBoundary create(String text) {
        return new MultipartBoundary(ByteString.encodeUtf8(text));
    }

    /**
     * Called holding the Timeout.class lock. Returns the first node once its time is up, null when
     * it waited without finding one, or Timeout.head when the queue stayed empty for the idle
     * time (the watchdog then stops).
     */
    public static Timeout awaitTimeout() throws InterruptedException {
        Timeout node = Timeout.head == null ? null : Timeout.head.next;
        if (node == null) {
            long start = System.nanoTime();
            Timeout.class.wait(IDLE_TIMEOUT_MILLIS);
            return Timeout.head != null && Timeout.head.next == null
                    && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS ? Timeout.head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            long waitMillis = waitNanos / 1000000L;
            Timeout.class.wait(waitMillis, (int) (waitNanos - waitMillis * 1000000L));
            return null;
        }
        Timeout.head.next = node.next;
        node.next = null;
        return node;
    }
}
