package rock.paper.scissors

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.launch

/**
 * Runs once the floating icon's root is laid out (kind 1): it places the icon at its saved
 * position and keeps it following its dock state, in the dialog's scope.
 */
class CenterLayoutListener(
    @JvmField val view: View,
    @JvmField val dialog: BaseDialog,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val icon = dialog as FloatingIconDialog
        icon.ownerContext.launch { icon.loadFloatingIconPosition() }
    }
}
