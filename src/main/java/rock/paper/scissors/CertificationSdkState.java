package rock.paper.scissors;

import android.os.Handler;

import java.util.ArrayList;

/**
 * The certification SDK's process state: runners that start before the server time is synced
 * wait in pendingRunners until LaunchCallback marks it initialized.
 */
public final class CertificationSdkState {
    public static boolean initialized;
    /**
     * When set, startLoading returns without queueing or loading.
     */
    public static boolean stopped;
    public static final ArrayList<CertificationRunner> pendingRunners = new ArrayList<>();
    /**
     * Posts to the main thread.
     */
    public static final Handler handler = MainThreadHandler.handler;
}
