/*
 * Finds crash files under the app's tombstones directory whose names contain the package name,
 * extracts their stack text with TombstoneParser, sends any non-empty text through SlsLog, then
 * deletes the file.
 */
package rock.paper.scissors

import android.content.Context

import com.solvoza.mod.core.statistics.SlsLog

import java.io.File

import xcrash.TombstoneParser

suspend fun uploadTombstones(context: Context) {
    val dir = File(context.filesDir, "tombstones")
    dir.walk().filter { it.isFile && it.name.contains(context.packageName) }.forEach { file: File ->
        try {
            val sb = StringBuilder()
            val result = TombstoneParser.parse(file)
            when {
                // Java files lacking "java stacktrace", and other suffixes, leave the text empty,
                // so nothing is sent.
                file.name.endsWith(".java.xcrash") && result.containsKey("java stacktrace") ->
                    sb.append(result["java stacktrace"] as String?)
                file.name.endsWith(".native.xcrash") -> {
                    // A null entry appends "null", so native files always produce text.
                    sb.append(result["Abort message"] as String?)
                    sb.append("\n")
                    sb.append(result["backtrace"] as String?)
                }
            }
            val traces = sb.toString()
            if (traces.isNotEmpty()) {
                SlsLog.sendLogSuspend(LogEventTombstone(traces))
            }
            // Runs even when nothing was sent; only an exception keeps the file.
            file.delete()
        } catch (e: Exception) {
            // On failure the file is kept and the next one is processed.
        }
    }
}
