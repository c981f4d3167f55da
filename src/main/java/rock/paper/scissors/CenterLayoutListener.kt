package rock.paper.scissors

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs after each layout pass of a full-screen dialog's frame (kind 0): until the panel has been
 * dragged somewhere, it sits in the middle of the frame.
 */
class CenterLayoutListener(
    @JvmField val view: View,
    @JvmField val dialog: BaseDialog,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = (dialog as FullScreenDialog2).getBinding()
        if (AppContextHolder.getDialogManager().bounds.isEmpty) {
            val panel = binding.contentView
            binding.setPosition(maxOf(0, (view.width - panel.width) / 2), maxOf(0, (view.height - panel.height) / 2))
        }
    }
}
