package rock.paper.scissors;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

/**
 * Reacts to archive actions: shows a loading dialog when a save or load starts, then reports the
 * result and dismisses that dialog when it ends.
 */
public final class ArchiveActionHandler implements ActionCollector {
   public final ContextHost owner;

   public ArchiveActionHandler(ContextHost owner) {
      this.owner = owner;
   }

   @Override
   public final Object handleAction(Object value, Notifier notifier) {
      try {
         ActionRequest request = (ActionRequest) value;
         // Any request that is neither GameSaveAction nor GameSaveDelayAction falls through and
         // only returns Unit.
         boolean inProgress = request instanceof GameSaveAction;
         ContextOwner contextOwner = this.owner;
         if (inProgress) {
            int sharedState = BaseDialog.sharedState;
            HostContext hostContext = contextOwner.hostContext;
            Context appContext = AppGlobals.appContext;
            Iterator iterator = AppGlobals.dialogRegistry().dialogsFor(hostContext).iterator();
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
            } while ((Intrinsics.areEqual(dialog.hostContext, hostContext) && dialog instanceof LoadingDialog ? 1 : 0) == 0);
            BaseDialog found = (LoadingDialog) (!(candidate instanceof LoadingDialog) ? null : candidate);
            // Reuses an existing loading dialog so repeated save actions update one dialog instead
            // of stacking new ones.
            if (found == null) {
               // Reflection here can throw checked exceptions; the catch below rethrows them
               // unchanged.
               Object created = LoadingDialog.class
                     .getConstructor(HostContext.class)
                     .newInstance(hostContext);
               found = (BaseDialog) created;
            }
            LoadingDialog loadingDialog = (LoadingDialog) found;
            // The loaded flag picks the read or the save wording for the progress message.
            String message = "存档"
                  + (((GameSaveAction) request).archive.loaded ? "读取" : "保存") + "中...";
            ((LoadingHolder) loadingDialog.holder.get()).messageView.setText(message);
            loadingDialog.show();
         } else if (request instanceof GameSaveDelayAction) {
            GameSaveDelayAction result = (GameSaveDelayAction) request;
            boolean loaded = result.archive.loaded;
            boolean succeeded = result.succeeded;
            Context context;
            String text;
            // Only a successful load asks for a restart; a failed load and any save result just
            // show a long toast.
            if (loaded) {
               if (succeeded) {
                  int sharedState = BaseDialog.sharedState;
                  HostContext hostContext = contextOwner.hostContext;
                  Context appContext = AppGlobals.appContext;
                  Iterator iterator = AppGlobals.dialogRegistry().dialogsFor(hostContext).iterator();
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
                  } while ((Intrinsics.areEqual(dialog.hostContext, hostContext) && dialog instanceof ConfirmDialog ? 1 : 0)
                        == 0);
                  BaseDialog found = (ConfirmDialog) (!(candidate instanceof ConfirmDialog) ? null : candidate);
                  if (found == null) {
                     Object created = ConfirmDialog.class
                           .getConstructor(HostContext.class)
                           .newInstance(hostContext);
                     found = (BaseDialog) created;
                  }
                  ConfirmDialog confirmDialog = (ConfirmDialog) found;
                  ConfirmHolder holder = (ConfirmHolder) confirmDialog.holder.get();
                  holder.titleView.setText("提示");
                  ((TextView) holder.cancelButton.textView).setText("取消");
                  ((TextView) holder.confirmButton.textView).setText("重启游戏");
                  TextView messageView = holder.messageView;
                  SpannableString spannable = new SpannableString("读取存档成功，需要游戏重启后才可生效，否则可能导致存档使用不成功或游戏闪退");
                  // Colours characters 7 to 15 of the message; the range is tied to this exact
                  // string and must move if the text changes. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                  spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1383EB")), 7, 15, 33);
                  messageView.setText(spannable);
                  // Confirm, cancel and close each get their own callback; the request is passed
                  // only to the confirm one.
                  confirmDialog.onConfirm = new ActionDialogCallback(confirmDialog, holder, request, 0);
                  confirmDialog.onCancel = new HolderDialogCallback(confirmDialog, 1, holder);
                  confirmDialog.onClose = new SimpleDialogCallback(confirmDialog, 0);
                  confirmDialog.show();
               } else {
                  Context appContext = AppGlobals.appContext;
                  context = AppGlobals.currentContext();
                  text = "读取存档失败";
                  Toast.makeText(context, text, 1).show();
               }
            } else {
               Context appContext = AppGlobals.appContext;
               context = AppGlobals.currentContext();
               text = succeeded ? "存档保存成功" : "保存失败，保存时请勿进行其他操作";
               // Duration 1 is Toast.LENGTH_LONG.
               Toast.makeText(context, text, 1).show();
            }
            // Runs after every result branch, so the loading dialog is always dismissed once a
            // delayed result arrives.
            int sharedState = BaseDialog.sharedState;
            HostContext hostContext = contextOwner.hostContext;
            Context appContext = AppGlobals.appContext;
            Iterator iterator = AppGlobals.dialogRegistry().dialogsFor(hostContext).iterator();
            Object candidate;
            BaseDialog dialog;
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }
               candidate = iterator.next();
               dialog = (BaseDialog) candidate;
            } while ((Intrinsics.areEqual(dialog.hostContext, hostContext) && dialog instanceof LoadingDialog ? 1 : 0) == 0);
            BaseDialog found = (LoadingDialog) (!(candidate instanceof LoadingDialog) ? null : candidate);
            // If no loading dialog exists, a new one is built only to be dismissed.
            if (found == null) {
               Object created = LoadingDialog.class
                     .getConstructor(HostContext.class)
                     .newInstance(hostContext);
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
      // The unchecked cast lets a checked Throwable escape a method that declares none; the return
      // type only lets callers write throw.
      throw (T) thrown;
   }
}
