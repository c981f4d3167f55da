/*
 * Waits one interval, then sends a log event carrying that interval in seconds; the loop has no
 * exit of its own, so only cancellation or an exception stops it.
 */
package rock.paper.scissors

import com.solvoza.mod.core.statistics.SlsLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// ------------------------------------------------------------
// 协程相关
// ------------------------------------------------------------
class StatisticsReportCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Report every 1800 seconds, forever
        while (true) {
            val interval = 1800
            // 1800 * 1000L gives 1,800,000 ms, and the multiplication is done as a Long.
            delay(interval * 1000L)
            SlsLog.sendLogSuspend(LogEventModVisible(interval))
        }
    }

}
