package rock.paper.scissors

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Full-screen, non-focusable dialog whose layout is supplied by `getBinding()`.
 * Once [attachDragListener] has been called, the content can be dragged and is
 * restored to the saved position when shown.
 */
abstract class OverlayDialog(hostContext: HostContext) : BaseDialog(hostContext),
  DialogInterface.OnShowListener {
  /**
   * Read by onShow: the saved position is restored only after attachDragListener has run.
   */
  @JvmField
  protected var touchListenerAttached = false

  /**
   * The window is set up here, before any content exists, because requestFeature only works before
   * setContentView.
   */
  init {
    setOwnerActivity(hostContext.activity)

    window?.run {
      setGravity(Gravity.TOP or Gravity.START)
      setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
      // Without focus, key and input events still reach the activity behind the dialog.
      setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
      )
      // No dimming and a transparent background, so the activity behind stays fully visible around
      // the panel.
      setDimAmount(0f)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      requestFeature(Window.FEATURE_NO_TITLE)
      addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      attributes.apply {
        windowAnimations = -1
      }
    }
    setOnShowListener(this)
  }

  /**
   * Only dismiss() is allowed, so the root layout is always hidden and the dismiss listener always
   * runs.
   */
  final override fun cancel() {
    throw IllegalStateException("replace with dismiss()")
  }

  override fun dismiss() {
    // Hidden before super.dismiss, which is why onShow makes it visible again on every show.
    getBinding().rootLayout.visibility = View.GONE
    super.dismiss()
  }

  final override fun hide() {
    // Throws for the same reason as cancel.
    throw IllegalStateException("replace with dismiss()")
  }

  abstract fun getBinding(): OverlayBindingBase
  abstract fun showLayout()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    getBinding().rootLayout.run {
      // Passing 0 to CenterLayoutListener re-centres the content after each layout pass.
      viewTreeObserver.addOnGlobalLayoutListener(CenterLayoutListener(this, this@OverlayDialog, 0))
      // The listener is added before setContentView, so it also sees the first layout pass.
      setContentView(this)
    }
    window?.run {
      // The window is sized after setContentView so the frame fills the whole screen.
      setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
      )
      // The bars stay hidden; a swipe shows them briefly and they hide again.
      @Suppress("DEPRECATION")
      decorView.systemUiVisibility = (
          View.SYSTEM_UI_FLAG_FULLSCREEN
              or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          )

    }

    // A tap outside would go through cancel, which throws, so it must stay off.
    setCanceledOnTouchOutside(false)
    setOnDismissListener(DismissListener())
    // The subclass wires its views once they exist.
    showLayout()
  }

  override fun onShow(dialogInterface: DialogInterface?) {
    if (touchListenerAttached) {
      val content = getBinding().contentView
      AppContextHolder.getDialogManager().run {
        // The saved rectangle is loaded only once, while the in-memory copy is still empty; "0 0 0
        // 0" parses to an empty rect, so nothing is moved.
        if (bounds.isEmpty) {
          // A malformed saved string gives null, so an empty Rect is used and the prefs are read
          // again on the next show.
          bounds =
            Rect.unflattenFromString(AppContextHolder.getPluginSharedPrefs().getString("dialogLayoutRect", "0 0 0 0")) ?: Rect()
        }
        // Restore the saved position, clamped so the content stays inside its parent.
        bounds.run {
          if (!isEmpty) {
            val hostView = content.parent as View
            val maxLeft = hostView.width - content.width
            // The offsets are clamped to keep the content inside its parent. With a 1080-wide
            // parent and 400-wide content, a saved left of 900 becomes 680.
            if (maxLeft < left) {
              left = maxLeft
            }
            val maxTop = hostView.height - content.height
            if (maxTop < top) {
              top = maxTop
            }
            // Runs only for a non-empty rectangle; otherwise the panel keeps its current margins.
            getBinding().setPosition(left, top)
          }
        }
      }
    }
    // The root is made visible only after it has been moved, so the content does not flash at its
    // old position.
    getBinding().rootLayout.visibility = View.VISIBLE
  }

  final override fun onStop() {
    super.onStop()
  }

  /**
   * contentView must already have a parent, or the cast fails. Before that parent is laid out, its
   * frame is all zeros.
   */
  fun attachDragListener() {
    // The drag bounds come from the parent's frame at the time of this call.
    if (!touchListenerAttached) {
      getBinding().contentView.let { view: View ->
        val boundingRect: Rect = (view.parent as View).let {
          Rect(it.left, it.top, it.right, it.bottom)
        }
        view.setOnTouchListener(
          DragTouchListener(
            PointF(),
            Rect(),
            boundingRect = boundingRect,
            this@OverlayDialog
          )
        )
      }
    }
    // Set on every call, but the listener is attached only on the first.
    touchListenerAttached = true
  }

}
