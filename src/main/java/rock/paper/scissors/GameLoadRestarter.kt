package rock.paper.scissors

import android.content.Intent
import com.solvoza.mod.core.statistics.SlsLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The restart confirmation's confirm: the slot's load is kept for the next start (the start puts
 * its files back before the game reads them) and the game restarts with its load_save extra.
 */
object GameLoadRestarter {

    /** Ends the process once the restarted game's task is started; a test puts its own step here. */
    @JvmField
    var exitProcess = Runnable {
        Runtime.getRuntime().exit(0)
    }

    suspend fun restart(card: ItemView, game: GameSaveState, dialog: ConfirmDialog) {
        SlsLog.sendLogSuspend(LogEntry((game as GameSaveEndAction).data.name, card.rightButton.textView.text.toString()))
        val item = game.data
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, GameSaveLoadConfigWriter(item, null) as suspend CoroutineScope.() -> Any?)
        // The dialog is dismissed only after the load is stored on the IO dispatcher.
        dialog.dismiss()
        val context = AppContextHolder.baseContext
        val activity = card.context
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
        exitProcess.run()
    }
}
