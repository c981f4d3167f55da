package rock.paper.scissors;

import java.util.ArrayList;

/**
 * Ends the SDK's start-up time sync: kind 0 on the server time, kind 1 on an error (the device
 * clock stays the base). Either way the SDK is ready and the waiting runners start.
 */
public final class LaunchCallback implements ResultCallback, ErrorListener {
    public final int kind;

    public LaunchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object value) {
        ready();
    }

    @Override
    public void onError(Throwable error) {
        ready();
    }

    private static void ready() {
        // Set before any runner starts, so a check during startLoading already sees it.
        CertificationSdkState.initialized = true;
        // Iterating a copy lets startLoading change pendingRunners without a
        // ConcurrentModificationException.
        ArrayList<CertificationRunner> waiting = new ArrayList<>(CertificationSdkState.pendingRunners);
        CertificationSdkState.pendingRunners.clear();
        for (CertificationRunner runner : waiting) {
            runner.startLoading();
        }
    }
}
