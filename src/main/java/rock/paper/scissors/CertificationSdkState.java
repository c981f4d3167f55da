package rock.paper.scissors;

import android.os.Handler;

import java.util.ArrayList;

/**
 * The certification SDK's process state: loaders that start before the server time is synced
 * wait in pendingLoaders until LaunchCallback marks it initialized.
 */
public final class CertificationSdkState {
    public static boolean initialized;
    public static boolean stopped;
    public static final ArrayList<CertificationRunner> pendingLoaders = new ArrayList<>();
    public static final Handler handler = MainThreadHandler.handler;
}
