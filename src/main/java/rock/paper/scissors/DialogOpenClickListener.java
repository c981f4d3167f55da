package rock.paper.scissors;

import android.content.Context;
import android.view.View;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a host view; selector picks which dialog to open, and one listener class
 * serves several buttons.
 */
public final class DialogOpenClickListener implements View.OnClickListener {
    public final int selector;
    public final ViewHost target;

    public DialogOpenClickListener(ViewHost viewHost, int selector) {
        this.selector = selector;
        this.target = viewHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            BaseDialog baseDialog;
            BaseDialog baseDialog2;
            BaseDialog baseDialog3;
            // Selectors 0 and 1 both open ModMenuDialog; every other value closes all dialogs first
            // and then opens MenuIconDialog.
            switch (this.selector) {
                case 0:
                    final ViewHost viewHost = this.target;
                    Intrinsics.checkNotNullParameter(viewHost, "$this_apply");
                    Context context = AppContextHolder.baseContext;

                    final DialogManager toastManager = AppContextHolder.getDialogManager();
                    HostContext hostContext = viewHost.context;
                    Iterator it = toastManager.filterItemsByContext(hostContext).iterator();
                    Object obj = null;
                    // Takes the first dialog that is tied to this host and has the wanted type, so
                    // a second copy is not built on each click.
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        BaseDialog toastItem = (BaseDialog) next;
                        // The match needs both the same host and the right type; an instance of
                        // another type for this host is passed over.
                        if (Intrinsics.areEqual(toastItem.host, hostContext) && (toastItem instanceof ModMenuDialog)) {
                            obj = next;
                            break;
                        }
                    }

                    // When nothing matched, obj is still null, the instanceof test fails, and a
                    // new dialog is built by reflection.
                    if (!(obj instanceof ModMenuDialog)) {
                        // This reflective call needs a public constructor taking exactly one
                        // HostContext. Without it, NoSuchMethodException is thrown and rethrown
                        // below.
                        Object created = ModMenuDialog.class.getConstructor(HostContext.class).newInstance(hostContext);
                        Intrinsics.checkNotNullExpressionValue(created, "T::class.java.getConstru\u2026   ).newInstance(context)");
                        baseDialog = (BaseDialog) created;
                    } else {
                        baseDialog = (BaseDialog) obj;
                    }

                    ((ModMenuDialog) baseDialog).show();
                    return;
                case 1:
                    final ViewHost viewHost2 = this.target;
                    Intrinsics.checkNotNullParameter(viewHost2, "$this_apply");
                    Context context3 = AppContextHolder.baseContext;

                    final DialogManager toastManager3 = AppContextHolder.getDialogManager();
                    HostContext hostContext3 = viewHost2.context;
                    Iterator it3 = toastManager3.filterItemsByContext(hostContext3).iterator();
                    Object obj3 = null;
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object next3 = it3.next();
                        BaseDialog toastItem3 = (BaseDialog) next3;
                        if (Intrinsics.areEqual(toastItem3.host, hostContext3) && (toastItem3 instanceof ModMenuDialog)) {
                            obj3 = next3;
                            break;
                        }
                    }

                    if (!(obj3 instanceof ModMenuDialog)) {
                        Object created3 = ModMenuDialog.class.getConstructor(HostContext.class).newInstance(hostContext3);
                        Intrinsics.checkNotNullExpressionValue(created3, "T::class.java.getConstru\u2026   ).newInstance(context)");
                        baseDialog2 = (BaseDialog) created3;
                    } else {
                        baseDialog2 = (BaseDialog) obj3;
                    }

                    ((ModMenuDialog) baseDialog2).show();
                    return;
                default:
                    final ViewHost viewHost3 = this.target;
                    Intrinsics.checkNotNullParameter(viewHost3, "$this_apply");
                    Context context5 = AppContextHolder.baseContext;
                    // Everything the manager holds is dismissed before the lookup, so MenuIconDialog
                    // opens with no other dialog showing.
                    DialogManager.dismissAll(AppContextHolder.getDialogManager());
                    final DialogManager toastManager5 = AppContextHolder.getDialogManager();
                    HostContext hostContext5 = viewHost3.context;
                    Iterator it4 = toastManager5.filterItemsByContext(hostContext5).iterator();
                    Object obj4 = null;
                    while (true) {
                        if (!it4.hasNext()) {
                            break;
                        }
                        Object next4 = it4.next();
                        BaseDialog toastItem4 = (BaseDialog) next4;
                        if (Intrinsics.areEqual(toastItem4.host, hostContext5) && (toastItem4 instanceof MenuIconDialog)) {
                            obj4 = next4;
                            break;
                        }
                    }

                    // The same reuse-or-create rule as above, here for MenuIconDialog.
                    if (!(obj4 instanceof MenuIconDialog)) {
                        Object created5 = MenuIconDialog.class.getConstructor(HostContext.class).newInstance(hostContext5);
                        Intrinsics.checkNotNullExpressionValue(created5, "T::class.java.getConstru\u2026   ).newInstance(context)");
                        baseDialog3 = (BaseDialog) created5;
                    } else {
                        baseDialog3 = (BaseDialog) obj4;
                    }

                    ((MenuIconDialog) baseDialog3).show();
                    return;
            }
        } catch (Throwable t) {
            // Reflection throws checked exceptions that onClick cannot declare, so they are
            // rethrown unchanged and unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
