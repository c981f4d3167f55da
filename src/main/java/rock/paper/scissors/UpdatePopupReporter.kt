package rock.paper.scissors

import com.aliyun.sls.android.producer.Log
import com.solvoza.mod.core.statistics.SlsLog

class UpdatePopupReporter(private val prompt: UpdatePromptDialog) {
    suspend fun report() {
        // State 1 (a forced update) reports the forced popup; any other state reports the prompt popup.
        if (prompt.state == 1) {
            SlsLog.doSendLog(Log().apply { putContent("event", "display_forced_update_popup") }, autoClose = false, asyncMode = true)
        } else {
            SlsLog.doSendLog(Log().apply { putContent("event", "display_update_prompt_popup") }, autoClose = false, asyncMode = true)
        }
    }
}
