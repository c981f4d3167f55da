package rock.paper.scissors;

import android.widget.Toast;

/** Shows one toast with the plug-in's context; it is run on the main thread. */
public final class ToastRunnable implements Runnable {
    public final int duration;
    public final String message;

    public ToastRunnable(int duration, String message) {
        this.duration = duration;
        this.message = message;
    }

    @Override
    public void run() {
        // Toast needs a looper thread, so post this to the main thread.
        Toast.makeText(AppContextHolder.getBaseContext(), message, duration).show();
    }
}
