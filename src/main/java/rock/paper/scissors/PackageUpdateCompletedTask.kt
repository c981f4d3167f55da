/*
 * Builds a log carrying a single event field for package-update completion and sends it through
 * SlsLog.
 */
package rock.paper.scissors

import com.aliyun.sls.android.producer.Log
import com.solvoza.mod.core.statistics.SlsLog

/**
 * 包更新完成通知
 * */
suspend fun packageUpdateCompletedTask() {
    val log = Log().apply {
        putContent("event", "nb_package_update_completed")
    }
    SlsLog.doSendLog(log, false, true)
}
