package rock.paper.scissors

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import com.solvoza.mod.core.statistics.SlsLog
import com.solvoza.mod.core.updateconfig.UpdateConfig
import kotlinx.coroutines.launch

/**
 * The update prompt over the game's activity: the config's text, "立即更新" opening its link
 * (ClickActionListener) and "退出". state 1 is a forced update (status "strong"): it can't be
 * dismissed and "退出" leaves the game. Otherwise both buttons close it, and with "不再提示"
 * ticked a "hot" update is not hinted again.
 */
class UpdatePromptDialog(host: HostContext, @JvmField val config: UpdateConfig) : BaseDialog(host) {
    /**
     * 1 marks a forced update (status "strong"); every other status gives 0, a dismissible prompt.
     */
    @JvmField
    val state: Int = if (config.status == "strong") 1 else 0

    @JvmField
    val views = UpdateDialogView(host)

    /**
     * The holder's view is cast here, so it must be a CheckBox or construction fails.
     */
    private val ignoreBox = views.checkBoxHolder.checkBox as CheckBox

    init {
        // A window feature must be requested before setContentView below adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        views.messageText.text = config.content
        // Any action but 0 is the update link.
        views.updateButton.setOnClickListener(ClickActionListener(this, 4, config))
        views.cancelButton.setOnClickListener {
            onUpdateClick("退出")
            // A forced update stays open after "退出", so the game itself is closed instead.
            if (state == 1) host.activity.finish()
        }
        if (state == 1) {
            ignoreBox.visibility = View.GONE
            // Back and outside taps no longer close it; only finishing the activity removes it.
            setCancelable(false)
        }
        setContentView(views.rootLayout)
        // The view's root fills the screen and centres the card.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Transparent, so only the card drawn by the full-screen root shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Logs the tap on the button of that name; a prompt (not a forced update) then closes. */
    fun onUpdateClick(name: String) {
        // A forced update returns before dismiss, so its prompt never closes from a tap.
        if (state == 1) {
            SlsLog.report(LogEventClickForceUpdatePopup(name))
            return
        }
        SlsLog.report(LogEventClickUpdatePrompt(name, ignoreBox.isChecked))
        // Only a non-forced prompt with the box ticked stops later hints.
        if (ignoreBox.isChecked) {
            PrefsStore(AppContextHolder.scope, "update_settings").preferences.edit()
                .putBoolean("show_hint_update", false)
                .apply()
        }
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so each showing is reported once.
        ownerContext.launch { UpdatePopupReporter(this@UpdatePromptDialog).report() }
    }
}
