/*
 * Loops forever, rewriting the holder's message once per second with a cycling dot suffix until
 * the coroutine running it is cancelled.
 */
package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressDotsCoroutine(private val holder: LoadingIndicatorView) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    var dotCount = 0
    while (true) {
      holder.messageView.text = buildString {
        append("正在解压中，请耐心等待")
        // The range 0..(dotCount mod 3) holds one to three elements, so the dots cycle 1, 2, 3, 1,
        // and so on.
        append(
          (0..dotCount.mod(3)).fold("") { acc, _: Int ->
            "$acc."
          })
        append("\n根据手机性能等待时间5s~2min")
      }
      dotCount++
      delay(1_000)
    }
  }
}
