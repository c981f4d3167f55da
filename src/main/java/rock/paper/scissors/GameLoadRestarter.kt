package rock.paper.scissors

import android.content.Intent
import android.widget.TextView
import com.solvoza.mod.core.statistics.SlsLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GameLoadRestarter {

    suspend fun restart(activity: ItemView, game: GameAction, dialog: LoadingDialog) {
        SlsLog.sendLogSuspend(LogEntry((activity.rightButton.view as TextView).text.toString()))
        val map = ConfigFileHolder.file
        val item = (game as GameSaveDelayAction).item
        withContext(Dispatchers.IO) { item.loadItem() }
        // The dialog is dismissed only after loadItem finishes on the IO dispatcher.
        dialog.dismiss()
        val context = AppContextHolder.context
        val activity = activity.context
        // The launch intent is force-unwrapped, so this throws if the package has no launchable
        // activity.
        val intent = activity.packageManager?.getLaunchIntentForPackage(activity.packageName)!!.let {
            Intent.makeRestartActivityTask(it.component).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
                putExtra("load_save", true)
            }
        }
        activity.startActivity(intent)
        // Exiting the process right after starting the restart task means the next launch re-reads
        // the loaded save, with the load_save extra set.
        Runtime.getRuntime().exit(0)
    }
}
