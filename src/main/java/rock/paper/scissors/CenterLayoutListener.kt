package rock.paper.scissors

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.launch

/**
 * Runs after a layout pass. For a full-screen dialog's frame (kind 0), after each pass: until the
 * panel has been dragged somewhere, it sits in the middle of the frame. For the floating icon's
 * root (kind 1), once: it places the icon at its saved position and keeps it following its dock
 * state, in the dialog's scope.
 */
class CenterLayoutListener(
    @JvmField val view: View,
    @JvmField val dialog: BaseDialog,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind == 0) {
            val binding = (dialog as OverlayDialog).getBinding()
            // Empty saved bounds mean the panel was never dragged, so it is recentred on every
            // pass.
            if (AppContextHolder.getDialogManager().bounds.isEmpty) {
                val panel = binding.contentView
                // maxOf(0, …) pins a panel larger than the frame to the edge: a 1080 frame and
                // 1200 panel give 0, not -60.
                binding.setPosition(maxOf(0, (view.width - panel.width) / 2), maxOf(0, (view.height - panel.height) / 2))
            }
            return
        }
        // Removed first so the icon position loads once, not on each later layout.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val icon = dialog as FloatingIconDialog
        icon.ownerContext.launch { icon.loadFloatingIconPosition() }
    }
}
