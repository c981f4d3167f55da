package com.solvoza.mod.core.statistics

import com.aliyun.sls.android.producer.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rock.paper.scissors.AppContextHolder
import rock.paper.scissors.LaunchReporterHolder
import rock.paper.scissors.LogEvent

/**
 * The plug-in's statistics log. Each log goes out through the launch reporter (LaunchReporterHolder.reporter),
 * which adds the device and game fields and hands it to its SLS producer. Logs sent before the
 * reporter has a producer wait until [pendingLogs] sends them.
 */
object SlsLog {
    /**
     * Guarded by its own monitor. doSendLog appends to it, and pendingLogs copies and clears it in
     * one step.
     */
    private val pending = ArrayList<Log>()

    /**
     * Sends [log], whose "event" names it; asyncMode sends it from the IO dispatcher. autoClose is
     * not used: the producer stays open for the process.
     */
    suspend fun doSendLog(log: Log, autoClose: Boolean, asyncMode: Boolean) {
        if (asyncMode) {
            // The nested call with asyncMode false does the real send on IO.
            withContext(Dispatchers.IO) { doSendLog(log, autoClose, false) }
            return
        }
        val reporter = LaunchReporterHolder.reporter
        // The producer check and the queueing share the lock that pendingLogs drains with.
        synchronized(pending) {
            if (reporter.producer == null) {
                pending.add(log)
                return
            }
        }
        // The "event" value names the log, and then every content entry, event included, is copied
        // onto it.
        val full = reporter.buildLog(log.content["event"])
        for ((key, value) in log.content) {
            full.putContent(key, value)
        }
        reporter.dispatchLog(full)
    }

    suspend fun sendLogSuspend(event: LogEvent) {
        doSendLog(event.toLog(), false, true)
    }

    /** Sends [event] without waiting for it, on the plug-in's scope. */
    fun report(event: LogEvent) {
        AppContextHolder.scope.launch { sendLogSuspend(event) }
    }

    /** Sends the logs that waited for the reporter, oldest first; they wait again if it has none. */
    suspend fun pendingLogs() {
        // Copying and clearing together means logs queued while these are sent wait for the next
        // drain. Each one here re-checks the producer and queues again if there is none.
        val logs = synchronized(pending) { pending.toList().also { pending.clear() } }
        for (log in logs) {
            doSendLog(log, false, true)
        }
    }
}
