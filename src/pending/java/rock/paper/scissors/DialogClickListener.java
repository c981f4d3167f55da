package rock.paper.scissors;

import android.content.Context;
import android.view.View;

import java.util.Iterator;
import java.util.Objects;

/**
 * Shows the PopupDialogB already registered for the host's context, creating one only when none is
 * found. Every kind runs the same steps.
 */
public final class DialogClickListener implements View.OnClickListener {

   public final ContextHost host;
   public final int kind;

   public DialogClickListener(ContextHost host, int kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(View it) {
      try {
         switch (kind) {
            case 0: {
               Context baseContext = AppContextHolder.baseContext;
               ToastManager dialogManager = AppContextHolder.getDialogManager();
               HostContext context = this.host.context;
               Iterator iterator = dialogManager.getDialogs(context).iterator();

               // look for an open popup that belongs to this context
               Object found;
               // A match needs an equal owner context and the PopupDialogB type. Every element is
               // cast to BaseDialog, so any other element type throws ClassCastException.
               while (true) {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }
                  found = iterator.next();
                  BaseDialog candidate = (BaseDialog) found;
                  if (Objects.equals(candidate.ownerContext, context) && candidate instanceof PopupDialogB) {
                     break;
                  }
               }

               BaseDialog dialog = (PopupDialogB) (found instanceof PopupDialogB ? found : null);
               if (dialog == null) {
                  // Needs a public constructor taking HostContext; if it is missing,
                  // NoSuchMethodException reaches the catch below.
                  Object created = PopupDialogB.class.getConstructor(HostContext.class).newInstance(context);
                  dialog = (BaseDialog) created;
               }

               ((PopupDialogB) dialog).show();
               return;
            }
            // Any kind other than 0 takes this branch and behaves exactly like kind 0.
            default: {
               Context baseContext = AppContextHolder.baseContext;
               ToastManager dialogManager = AppContextHolder.getDialogManager();
               HostContext context = this.host.context;
               Iterator iterator = dialogManager.getDialogs(context).iterator();

               // look for an open popup that belongs to this context
               Object found;
               while (true) {
                  if (!iterator.hasNext()) {
                     found = null;
                     break;
                  }
                  found = iterator.next();
                  BaseDialog candidate = (BaseDialog) found;
                  if (Objects.equals(candidate.ownerContext, context) && candidate instanceof PopupDialogB) {
                     break;
                  }
               }

               BaseDialog dialog = (PopupDialogB) (found instanceof PopupDialogB ? found : null);
               if (dialog == null) {
                  Object created = PopupDialogB.class.getConstructor(HostContext.class).newInstance(context);
                  dialog = (BaseDialog) created;
               }

               ((PopupDialogB) dialog).show();
               return;
            }
         }
      } catch (Throwable thrown) {
         // Reflection's checked exceptions escape unwrapped. The throw keyword only tells the
         // compiler the method ends here.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable, checked ones included, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
