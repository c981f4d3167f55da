/*
 * Handles clicks for two kinds of views, chosen by the action code. Action 0 copies an instruction
 * item's code to the clipboard and shows a toast. Any other action opens an update link and then
 * notifies the update dialog. The owner and data arguments are cast per action, so callers must
 * pass an InstructionAdapter with an ItemHolder for action 0, and an UpdatePromptDialog with an
 * UpdateConfig otherwise; a mismatch throws ClassCastException on click. If the link cannot be
 * launched, it is copied to the clipboard instead.
 */
package rock.paper.scissors

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.solvoza.mod.core.updateconfig.UpdateConfig
import com.solvoza.mod.dialog.instruction.InstructionItem

class ClickActionListener(
    private val owner: Any?,
    private val action: Int,
    private val data: Any?,
) : View.OnClickListener {

    /**
     * action selects which casts apply to owner and data; any value other than 0 is treated as
     * the update-link action.
     */
    override fun onClick(v: View) {
        when (action) {
            ACTION_COPY -> {
                val listAdapter = owner as InstructionAdapter
                val holder = data as ItemHolder
                // A holder outside the list gives -1, which list[itemIndex] does not guard against.
                val itemIndex = holder.adapterPosition
                val list = listAdapter.items
                // The element is cast to a nullable InstructionItem, so a null slot silently skips
                // both the copy and the toast.
                val item = list[itemIndex] as InstructionItem?
                if (item != null) {
                    val curActivity = PluginUtils.currentActivity()
                    val clipboard = curActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The activity's package name serves as the clip label, and the clip content
                    // is the item's code.
                    val clip = ClipData.newPlainText(
                        curActivity.packageName,
                        item.code
                    )
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        PluginUtils.currentActivity(),
                        "${item.name} 指令已复制",
                        Toast.LENGTH_LONG,
                    ).show()
                }
            }

            else -> {
                val updateDialog = owner as UpdatePromptDialog
                val item = data as UpdateConfig
                val link = item.link
                val hostContext = updateDialog.host
                // When the dialog's state is 1, the show_hint_update flag in the update_settings
                // store is set to true before the link is opened.
                if (updateDialog.state == 1) {
                    PrefsStore(
                        AppContextHolder.scope,
                        "update_settings",
                    ).preferences.edit()
                        .putBoolean("show_hint_update", true)
                        .apply()
                }
                // Any Throwable from parsing, the package lookup or startActivity yields false,
                // which triggers the clipboard fallback below.
                val isIntentSent = try {
                    val uri = Uri.parse(link)
                    var isGHEnabled = false
                    // The game-center deep link is used only when that app is installed and
                    // enabled; otherwise the plain link is used.
                    if (PluginUtils.isAppInstalled("com.gh.gamecenter")) {
                        val packageManager = PluginUtils.currentActivity().packageManager
                        try {
                            // A NameNotFoundException here leaves isGHEnabled false, for example
                            // if the app is removed between the installed check and this lookup.
                            isGHEnabled = packageManager.getApplicationInfo("com.gh.gamecenter", 0).enabled
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                    }
                    val intent =
                        if (isGHEnabled) {
                            val ghUri = Uri.parse("ghzhushou://game/${uri.pathSegments.joinToString("/")}")
                            Intent(Intent.ACTION_VIEW, ghUri)
                                .addCategory(Intent.CATEGORY_BROWSABLE)
                                .addCategory(Intent.CATEGORY_DEFAULT)
                        } else {
                            Intent(Intent.ACTION_VIEW, uri)
                        }
                    hostContext.activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    true
                } catch (e: Throwable) {
                    false
                }
                if (!isIntentSent) {
                    val clipData = ClipData.newPlainText("", link)
                    val clipboard =
                        hostContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(
                        hostContext.applicationContext,
                        "跳转链接失败，已复制下载链接到粘贴板",
                        Toast.LENGTH_LONG
                    ).show()
                }
                // onUpdateClick runs whether the launch succeeded or fell back to the clipboard.
                updateDialog.onUpdateClick("立即更新")
            }
        }
    }

    private companion object {
        const val ACTION_COPY = 0
    }
}
