package rock.paper.scissors;

import android.content.Context;
import android.view.View;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens or reuses a mod-menu dialog for the owner's host context when clicked. The mode picks the
 * dialog type: 0 and 1 both open ModMenuDialog (the mod menu), and any other value opens
 * MenuIconDialog (the menu's floating icon). Each is the one already registered for that context,
 * or a new one only when none is found.
 */
public final class DialogClickListener implements View.OnClickListener
{
    public final int mode;
    public final ContextHost owner;

    public DialogClickListener(ContextHost contextHost, int i){
        this.mode = i;
        this.owner = contextHost;
    }
    @Override
    public final void onClick(View view) {
        try {
            // Cases 0 and 1 run the same steps. Only the default branch differs, and only in the
            // dialog class it looks for and creates.
            switch (this.mode){
                case 0:{
                    ContextHost receiver = this.owner;
                    Intrinsics.checkNotNullParameter(receiver, "$this_apply");
                    BaseDialog dialog;
                    Context appContext = AppContextHolder.baseContext;
                    DialogManager dialogManager = AppContextHolder.getDialogManager();
                    HostContext hostContext = receiver.context;

                    // Finds the first registered dialog whose host equals this host context and is
                    // a ModMenuDialog. If there is none, dialog ends up null, so a second click
                    // reuses the first instance rather than stacking a new one.
                    Iterator<BaseDialog> iterator = dialogManager.filterItemsByContext(hostContext).iterator();
                    while(true)
                    {
                        if (iterator.hasNext()) {
                            dialog = iterator.next();
                            BaseDialog dialog1 = dialog;
                            if (Intrinsics.areEqual(dialog1.host, hostContext) && dialog1 instanceof ModMenuDialog) {
                                break;
                            }
                        } else {
                            dialog = null;
                            break;
                        }
                    }

                    // Keeps only a ModMenuDialog, so the cast on the next line cannot throw; null
                    // stays null.
                    if (dialog instanceof ModMenuDialog){dialog = dialog;}else{dialog = null;}

                    ModMenuDialog dialogInternal = (ModMenuDialog)dialog;
                    BaseDialog baseDialog1;

                    // A new instance comes from the public constructor that takes a HostContext.
                    // If ModMenuDialog lacks one, the reflection exception is rethrown from the
                    // catch below.
                    if(dialogInternal == null){
                        // Create it if it does not exist
                        ModMenuDialog dialog1 = ModMenuDialog.class.getConstructor(HostContext.class).newInstance(hostContext);
                        Intrinsics.checkNotNullExpressionValue(dialog1, "T::class.java.getConstru…   ).newInstance(context)");
                        baseDialog1 = dialog1;
                    }else
                        baseDialog1 = dialogInternal;

                    ((ModMenuDialog) baseDialog1).show();
                    // Show its instance.
                    return;
                }
                case 1:{
                    ContextHost receiver = this.owner;
                    Intrinsics.checkNotNullParameter(receiver, "$this_apply");
                    BaseDialog dialog;
                    Context appContext = AppContextHolder.baseContext;
                    DialogManager dialogManager = AppContextHolder.getDialogManager();
                    HostContext hostContext = receiver.context;

                    // Same lookup as mode 0: the first ModMenuDialog registered for this host
                    // context, or null when none matches.
                    Iterator<BaseDialog> iterator = dialogManager.filterItemsByContext(hostContext).iterator();
                    while(true)
                    {
                        if (iterator.hasNext()) {
                            dialog = iterator.next();
                            BaseDialog dialog1 = dialog;
                            if (Intrinsics.areEqual(dialog1.host, hostContext) && dialog1 instanceof ModMenuDialog) {
                                break;
                            }
                        } else {
                            dialog = null;
                            break;
                        }
                    }

                    if (dialog instanceof ModMenuDialog){dialog = dialog;}else{dialog = null;}

                    ModMenuDialog dialogInternal = (ModMenuDialog)dialog;
                    BaseDialog baseDialog1;

                    if(dialogInternal == null){
                        // Create it if it does not exist
                        ModMenuDialog dialog1 = ModMenuDialog.class.getConstructor(HostContext.class).newInstance(hostContext);
                        Intrinsics.checkNotNullExpressionValue(dialog1, "T::class.java.getConstru…   ).newInstance(context)");
                        baseDialog1 = dialog1;
                    }else
                        baseDialog1 = dialogInternal;

                    ((ModMenuDialog) baseDialog1).show();
                    return;
                }
                // Every mode other than 0 and 1 lands here, including negative or unknown values.
                default:{
                    ContextHost receiver = this.owner;
                    Intrinsics.checkNotNullParameter(receiver, "$this_apply");
                    BaseDialog dialog;
                    Context appContext = AppContextHolder.baseContext;
                    DialogManager dialogManager = AppContextHolder.getDialogManager();
                    HostContext hostContext = receiver.context;

                    Iterator<BaseDialog> iterator = dialogManager.filterItemsByContext(hostContext).iterator();
                    while(true)
                    {
                        if (iterator.hasNext()) {
                            dialog = iterator.next();
                            BaseDialog dialog1 = dialog;
                            // The match requires both the same host context and the MenuIconDialog
                            // type. A ModMenuDialog for the same context is passed over.
                            if (Intrinsics.areEqual(dialog1.host, hostContext) && dialog1 instanceof MenuIconDialog) {
                                break;
                            }
                        } else {
                            dialog = null;
                            break;
                        }
                    }

                    if (dialog instanceof MenuIconDialog){dialog = dialog;}else{dialog = null;}

                    MenuIconDialog dialogInternal = (MenuIconDialog)dialog;
                    BaseDialog baseDialog1;

                    // If no MenuIconDialog exists for this context, one is built through its
                    // HostContext constructor.
                    if(dialogInternal == null){
                        // Create it if it does not exist
                        MenuIconDialog dialog1 = MenuIconDialog.class.getConstructor(HostContext.class).newInstance(hostContext);
                        Intrinsics.checkNotNullExpressionValue(dialog1, "T::class.java.getConstru…   ).newInstance(context)");
                        baseDialog1 = dialog1;
                    }else
                        baseDialog1 = dialogInternal;

                    ((MenuIconDialog) baseDialog1).show();
                    // Show its instance.
                    return;
                }
            }
        } catch (Throwable error) {
            // Reflection throws checked exceptions that onClick cannot declare. Routing them
            // through sneakyThrow rethrows them unchanged, without wrapping.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
