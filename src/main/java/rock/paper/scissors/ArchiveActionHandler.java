/*
 * Listens to a Kotlin flow of save and load events for one host and shows the matching dialogs and
 * toasts. A start event shows a loading dialog whose message names reading or saving. An end event
 * reports the outcome and then dismisses that loading dialog. Each dialog is looked up by type
 * among the dialog manager's items for this host, or created by reflection with the host as its
 * only argument, so repeated events reuse one dialog of each type. A successful load also opens a
 * confirm dialog with callbacks on its buttons, and every other outcome shows a long toast.
 */
package rock.paper.scissors;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class ArchiveActionHandler implements FlowCollector {
   /**
    * Host used both to filter the dialog manager's items and to construct missing dialogs.
    */
   public final HostContext owner;

   public ArchiveActionHandler(HostContext owner) {
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      try {
         // A value that is not a GameSaveState fails here with ClassCastException, which is
         // rethrown.
         GameSaveState request = (GameSaveState) value;
         // Any request that is neither GameSaveStartAction nor GameSaveEndAction falls through and
         // only returns Unit.
         boolean started = request instanceof GameSaveStartAction;
         HostContext host = this.owner;
         if (started) {
            Iterator iterator = AppContextHolder.getDialogManager().filterItemsByContext(host).iterator();
            Object candidate;
            BaseDialog dialog;
            // look for a loading dialog already attached to this context
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
               dialog = (BaseDialog) candidate;
            } while ((Intrinsics.areEqual(dialog.host, host) && dialog instanceof LoadingDialog ? 1 : 0) == 0);
            BaseDialog found = (LoadingDialog) (!(candidate instanceof LoadingDialog) ? null : candidate);
            if (found == null) {
               // Needs a public constructor taking only a HostContext; otherwise the reflection
               // exception propagates to the caller.
               Object created = LoadingDialog.class
                     .getConstructor(HostContext.class)
                     .newInstance(host);
               found = (BaseDialog) created;
            }
            LoadingDialog loadingDialog = (LoadingDialog) found;
            // With actionLoad true the middle word is "读取", giving "存档读取中..."; with false it is
            // "保存".
            String message = "存档"
                  + (((GameSaveStartAction) request).data.actionLoad ? "读取" : "保存") + "中...";
            ((LoadingIndicatorView) loadingDialog.holder.getValue()).messageView.setText(message);
            loadingDialog.show();
         } else if (request instanceof GameSaveEndAction) {
            GameSaveEndAction result = (GameSaveEndAction) request;
            boolean loaded = result.data.actionLoad;
            boolean succeeded = result.success;
            Context context;
            String text;
            // A successful load opens the confirm dialog, a failed load shows a fixed toast, and a
            // save shows a success or failure toast.
            if (loaded) {
               if (succeeded) {
                  Iterator iterator = AppContextHolder.getDialogManager().filterItemsByContext(host).iterator();
                  Object candidate;
                  BaseDialog dialog;
                  // look for a confirm dialog already attached to this context
                  do {
                     if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                     }
                     candidate = iterator.next();
                     dialog = (BaseDialog) candidate;
                  } while ((Intrinsics.areEqual(dialog.host, host) && dialog instanceof ConfirmDialog ? 1 : 0)
                        == 0);
                  BaseDialog found = (ConfirmDialog) (!(candidate instanceof ConfirmDialog) ? null : candidate);
                  if (found == null) {
                     Object created = ConfirmDialog.class
                           .getConstructor(HostContext.class)
                           .newInstance(host);
                     found = (BaseDialog) created;
                  }
                  ConfirmDialog confirmDialog = (ConfirmDialog) found;
                  ItemView holder = (ItemView) confirmDialog.holder.getValue();
                  holder.titleView.setText("提示");
                  holder.leftButton.textView.setText("取消");
                  holder.rightButton.textView.setText("重启游戏");
                  TextView messageView = holder.detailView;
                  SpannableString spannable = new SpannableString("读取存档成功，需要游戏重启后才可生效，否则可能导致存档使用不成功或游戏闪退");
                  // Colours characters 7 to 15 of the message; the range is tied to this exact
                  // string and must move if the text changes.
                  spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1383EB")), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                  messageView.setText(spannable);
                  // The confirm callback also receives the original request; the trailing integers
                  // are passed unchanged to each callback class.
                  confirmDialog.onConfirm = new ActionDialogCallback(confirmDialog, holder, request, 0);
                  confirmDialog.onCancel = new HolderDialogCallback(confirmDialog, 1, holder);
                  confirmDialog.onClose = new SimpleDialogCallback(confirmDialog, 0);
                  confirmDialog.show();
               } else {
                  // Toasts use the current activity from PluginUtils, not the host.
                  context = PluginUtils.currentActivity();
                  text = "读取存档失败";
                  Toast.makeText(context, text, Toast.LENGTH_LONG).show();
               }
            } else {
               context = PluginUtils.currentActivity();
               text = succeeded ? "存档保存成功" : "保存失败，保存时请勿进行其他操作";
               Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
            // Runs after every end outcome; if no loading dialog exists, one is created only to be
            // dismissed.
            Iterator iterator = AppContextHolder.getDialogManager().filterItemsByContext(host).iterator();
            Object candidate;
            BaseDialog dialog;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
               dialog = (BaseDialog) candidate;
            } while ((Intrinsics.areEqual(dialog.host, host) && dialog instanceof LoadingDialog ? 1 : 0) == 0);
            BaseDialog found = (LoadingDialog) (!(candidate instanceof LoadingDialog) ? null : candidate);
            if (found == null) {
               Object created = LoadingDialog.class
                     .getConstructor(HostContext.class)
                     .newInstance(host);
               found = (BaseDialog) created;
            }
            ((LoadingDialog) found).dismiss();
         }
         return Unit.INSTANCE;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   // rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked because of erasure, so the original throwable is thrown as is
      // without being wrapped.
      throw (T) thrown;
   }
}
