package rock.paper.scissors

import android.content.DialogInterface

/** Saves where the full-screen dialogs' panel was left, for the next start of the game. */
class DismissListener : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface?) {
    // apply writes in the background; flattenToString gives "left top right bottom", which
    // Rect.unflattenFromString reads back.
    AppContextHolder.getPluginSharedPrefs().edit()
      .putString("dialogLayoutRect", AppContextHolder.getDialogManager().bounds.flattenToString())
      .apply()
  }
}
