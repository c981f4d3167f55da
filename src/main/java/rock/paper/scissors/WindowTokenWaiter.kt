package rock.paper.scissors

import android.app.Activity
import kotlinx.coroutines.delay

/** Waits until the activity's decor view has a window token. */
class WindowTokenWaiter(private val activity: Activity) {
    /**
     * Polls every 100 ms and never times out, so it suspends forever if the window is never
     * attached; cancel the coroutine to stop it.
     */
    suspend fun await() {
        while (activity.window.decorView.windowToken == null) {
            delay(100L)
        }
    }
}
