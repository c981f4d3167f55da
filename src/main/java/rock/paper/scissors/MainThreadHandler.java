package rock.paper.scissors;

import android.os.Handler;
import android.os.Looper;

/** The handler of the main thread, where the plug-in's views and toasts run. */
public final class MainThreadHandler {
    /**
     * Created with the class; any thread may post to it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
