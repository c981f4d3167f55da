/*
 * Adapts a window to display cutouts and bundles a few unrelated helpers. attach passes the
 * window's layout params to WindowFlags.addCutoutFlags, isEnabled reports whether a cutout is
 * present, and flagsFor returns the cutout's safe inset on the edge that matches the current
 * rotation. The class also wraps DNS lookup, copies a stream to a file while reporting throttled
 * progress, and its companion widens a view's touch area and locates a native library file.
 */
package rock.paper.scissors

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.SystemClock
import android.view.Surface
import android.view.TouchDelegate
import android.view.View
import android.view.Window
import android.widget.ImageView
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class FileCopier() : WindowHook {

  constructor(value: Any?) : this()

  fun convert(value: Any): Any = value.toString()

  override fun attach(window: Window) {
    val lp = window.attributes
    WindowFlags.addCutoutFlags(lp)
    // Writing the params back is what makes the window apply them; editing lp alone doesn't notify
    // the window.
    window.attributes = lp
  }

  /**
   * Returns false both when insets are not yet available, such as before the decor view is
   * attached, and when there is no cutout, since null == false is false.
   */
  override fun isEnabled(window: Window): Boolean =
      window.decorView.rootWindowInsets?.displayCutout?.boundingRects?.isEmpty() == false

  override fun flagsFor(window: Window): Int {
    // Returns 0 when there are no insets or no cutout, so callers get no offset.
    val cutout = window.decorView.rootWindowInsets?.displayCutout ?: return 0
    val display = window.windowManager.defaultDisplay
    return when (display.rotation) {
      // in landscape the cutout sits on the left edge at 90 degrees and on the right edge at 270
      Surface.ROTATION_90 -> cutout.safeInsetLeft
      Surface.ROTATION_270 -> cutout.safeInsetRight
      else -> cutout.safeInsetTop
    }
  }

  fun lookup(hostname: String): List<InetAddress> {
    val addresses = try {
      InetAddress.getAllByName(hostname)
    } catch (e: NullPointerException) {
      // The NullPointerException is rethrown as UnknownHostException with the original as its
      // cause, so callers only need to handle one exception type.
      throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
        initCause(e)
      }
    }
    return when {
      addresses.isEmpty() -> emptyList()
      addresses.size == 1 -> listOf(addresses[0])
      else -> addresses.toList()
    }
  }

  /** @return true if file is copied successfully */
  public suspend fun InputStream.copyFile(
    outputFile: File,
    progressDelay: Long,
    progress: (suspend (progress: Float) -> Unit)?
  ): Boolean = try {
    // use closes the input even when the copy fails, and the inner use closes the output.
    use { input ->
      BufferedOutputStream(FileOutputStream(outputFile)).use { output ->
        val buffer = ByteArray(1024 * 128)
        val inputSize = input.available()
        var copied = 0
        // Starting at 0 lets the first chunk report progress as soon as elapsedRealtime has
        // reached progressDelay.
        var lastTime = 0L
        progress?.invoke(0f)
        do {
          val read = input.read(buffer)
          if (read == -1) break
          output.write(buffer, 0, read)
          copied += read
          val time = SystemClock.elapsedRealtime()
          // Percentage is based on available() taken before the loop, which may be smaller than
          // the real length, so it is capped at 100 and skipped when available() was 0.
          if (time - lastTime >= progressDelay && inputSize > 0) {
            // For example, 65536 bytes copied of an available() of 262144 reports 25.0.
            progress?.invoke(minOf(copied * 100f / inputSize, 100f))
            lastTime = time
          }
        } while (true)
        // A final 100 is always sent on success, even when inputSize was 0 and no percentages were
        // sent.
        progress?.invoke(100f)
      }
    }
    true
  } catch (e: CancellationException) {
    // Cancellation is rethrown so the coroutine still cancels instead of the copy returning false.
    throw e
  } catch (e: Exception) {
    false
  }

  companion object {
    @JvmField
    var instance: FileCopier? = null

    @JvmField
    val DEFAULT = FileCopier()

    @JvmField
    val SYSTEM = FileCopier()

    @JvmField
    val TO_STRING = FileCopier()

    @JvmField
    val CUTOUT = FileCopier()

    @JvmField
    val COPIER = FileCopier()

    @JvmField
    val DEFAULT_MODE = Mode(0)

    @JvmField
    val ALTERNATE_MODE = Mode(1)

    @JvmField
    val STANDARD = FileCopier()

    @JvmField
    val SHARED = FileCopier()

    @JvmField
    val PRIMARY = FileCopier()

    @JvmField
    val SECONDARY = FileCopier()

    @JvmStatic
    fun expandHitArea(view: ImageView, pixel: Int) {
      // The view needs a View parent; otherwise this cast throws.
      val parent = view.parent as View

      val rect = Rect()
      view.getHitRect(rect)

      // The hit rect is empty before layout, so this must run after the view has been measured and
      // laid out.
      if (rect.isEmpty) {
        throw IllegalStateException("hitRect is empty.")
      }

      // For example, a hit rect of (20, 20, 60, 60) with pixel 8 becomes (12, 12, 68, 68).
      rect.left -= pixel
      rect.top -= pixel
      rect.right += pixel
      rect.bottom += pixel

      val touchDelegate = TouchDelegate(rect, view)
      // This replaces any delegate the parent already had, so only one child per parent can be
      // widened this way.
      parent.touchDelegate = touchDelegate
    }

    @JvmStatic
    fun libName() = System.mapLibraryName("sls_producer")

    @JvmStatic
    fun libFile(context: Context): File = File(context.getDir("libs", Context.MODE_PRIVATE), libName())
  }
}
