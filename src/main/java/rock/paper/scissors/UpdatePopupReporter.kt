package rock.paper.scissors

import com.aliyun.sls.android.producer.Log
import com.solvoza.mod.core.statistics.SlsLog

class UpdatePopupReporter(private val updateInfo: PluginHost) {
    suspend fun report() {
        // Step 1 reports the forced popup; every other step value reports the prompt popup.
        if (updateInfo.state == 1) {
            SlsLog.doSendLog(Log().apply { putContent("event", "display_forced_update_popup") }, autoClose = false, asyncMode = true)
        } else {
            SlsLog.doSendLog(Log().apply { putContent("event", "display_update_prompt_popup") }, autoClose = false, asyncMode = true)
        }
    }
}
