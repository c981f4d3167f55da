/*
 * Routes a dialog's dismissal by `kind`. A kind of 0 tells a FullScreenDialog it was hidden. Any
 * other kind treats the dialog as an InstructionDialog: it looks up the FloatingIconDialog that
 * shares its host, shows that icon's dock, and restarts the icon's shrink coroutine.
 */
package rock.paper.scissors;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

  /**
   * Chooses the branch in onDismiss and must match the dialog's class, because each branch casts
   * `dialog` without checking.
   */
  public final int kind;
  public final Dialog dialog;

  public DialogDismissListener(Dialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    int i = this.kind;
    Dialog dialog = this.dialog;
    switch (i) {
      case 0:
        ((FullScreenDialog) dialog).onHidden();
        return;
      default:
        BaseDialog instructionDialog = (InstructionDialog) dialog;
        Intrinsics.checkNotNullParameter(instructionDialog, "this$0");
        DialogManager dialogManager = AppContextHolder.getDialogManager();
        HostContext hostContext = instructionDialog.host;
        // Takes the first item from the dialog manager's list for this host that has the same host
        // and is a FloatingIconDialog; if none matches, the loop ends with obj set to null.
        Iterator it = dialogManager.filterItemsByContext(hostContext).iterator();
        Object obj;
        while (true) {
          if (!it.hasNext()) {
            obj = null;
            break;
          }
          obj = it.next();
          BaseDialog baseDialog = (BaseDialog) obj;
          if (Intrinsics.areEqual(baseDialog.host, hostContext) && (baseDialog instanceof FloatingIconDialog)) {
            break;
          }
        }
        // A null obj fails the instanceof test, so the method returns without doing anything when
        // the host has no floating icon.
        FloatingIconDialog floatingIconDialog = (FloatingIconDialog) (!(obj instanceof FloatingIconDialog) ? null : obj);
        if (floatingIconDialog == null) {
          return;
        }
        floatingIconDialog.controller.setState(DockState.SHOW);
        // Any shrink job still running is cancelled first, so at most one ShrinkTask runs for each
        // icon.
        Job job = floatingIconDialog.shrinkJob;
        if (job != null) {
          job.cancel(null);
        }
        ShrinkTask shrinkTask = new ShrinkTask(floatingIconDialog);
        // The new job is stored so that the next dismiss can cancel it; DEFAULT start schedules
        // the task right away in the icon owner's context.
        floatingIconDialog.shrinkJob = BuildersKt.launch(floatingIconDialog.ownerContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, shrinkTask);
        return;
    }
  }
}
