package rock.paper.scissors

import android.widget.RelativeLayout
import com.solvoza.mod.core.moduiconfig.ModUiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A game-save row: the slot's name, then its save button (saveButton) and its load button
 * (loadButton) at the row's end. The load button stays dimmed while the slot holds no save.
 */
class GameSaveRowView(context: HostContext) : BaseRowView(context) {
  @JvmField
  val loadButton = ActionButtonHolder(context)

  @JvmField
  val saveButton = ActionButtonHolder(context)

  init {
    // The save button is placed START_OF the load button by this id, so the id must exist before
    // place runs.
    loadButton.layout.id = generateViewId()
    place(loadButton, RelativeLayout.ALIGN_PARENT_END, 16f)
    place(saveButton, RelativeLayout.START_OF, 8f)
    rowLayout.addView(loadButton.layout)
    rowLayout.addView(saveButton.layout)
    rowLayout.addView(contentView)
    rowLayout.addView(bottomView)
  }

  /** A 28dp pill, centred in the row's height; the save button sits before the load button. */
  private fun place(button: ActionButtonHolder, rule: Int, marginEnd: Float) {
    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ApiClient.dpToPx(context, 28f))
    params.addRule(RelativeLayout.CENTER_VERTICAL)
    // Only START_OF takes an anchor view; the other rule here aligns to the parent and needs none.
    if (rule == RelativeLayout.START_OF) params.addRule(rule, loadButton.layout.id) else params.addRule(rule)
    params.marginEnd = ApiClient.dpToPx(context, marginEnd)
    button.layout.layoutParams = params
    button.setup()
  }

  override fun getRootLayout(): RelativeLayout = rowLayout

  /** Asks GameSaveExistsCheck, on IO, whether the slot holds a save, and dims the load button if not. */
  fun showSlotState(item: ModUiConfig.GameSaveItem) {
    // The tag records which item the row shows now; the result below is applied only while it
    // still matches.
    rowLayout.tag = item
    // Only the check runs on IO; the rest of the block runs on the scope's own dispatcher.
    AppContextHolder.scope.launch {
      @Suppress("UNCHECKED_CAST")
      val holds = withContext(Dispatchers.IO, GameSaveExistsCheck(item, null) as suspend CoroutineScope.() -> Any?) as Boolean
      // The row may show another item by now.
      if (rowLayout.tag == item) {
        // A level of 0.4 dims the button for an empty slot. restAlpha keeps that level with the
        // holder.
        loadButton.restAlpha = if (holds) 1.0f else 0.4f
        loadButton.layout.alpha = loadButton.restAlpha
      }
    }
  }
}
