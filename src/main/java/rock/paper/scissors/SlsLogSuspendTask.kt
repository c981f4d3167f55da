/*
 * Suspends while SlsLog sends the receiver LogEvent, returning once that call completes.
 */
package rock.paper.scissors

import com.solvoza.mod.core.statistics.SlsLog

/**
 * 挂起发送该日志事件
 * */
suspend fun LogEvent.slsLogSuspendTask() {
    SlsLog.sendLogSuspend(this)
}
