package rock.paper.scissors;

import android.os.SystemClock;

public abstract class StartTime {
    public static final int ZERO = 0;
    // Wall-clock and elapsed-realtime values captured when this class is first loaded.
    public static long startMillis = System.currentTimeMillis();
    /**
     * Elapsed realtime keeps counting through sleep and ignores wall-clock changes.
     */
    public static long startElapsedMillis = SystemClock.elapsedRealtime();
}
