package rock.paper.scissors

import com.solvoza.mod.core.statistics.SlsLog

/** Sends [LogHolder.logs] through [SlsLog]. */
suspend fun sendLog() {
    // Reads the current logs at call time.
    val log = LogHolder.logs

    SlsLog.sendLogSuspend(log)
}
