/*
 * Handles a clicked menu item by its type. A SubMenuItem opens a sub-menu, but only if the current
 * ModUiConfig from the global store lists a menu with the same code; otherwise nothing happens.
 * For such an item, a MenuDialog already bound to the holder's context is reused, or a new one is
 * built reflectively, and showMenu is called with the code. A SubMenuPlayerModItem is offered to
 * the owner's modEvents, and any other item to the menu model's event channel. Any throwable is
 * rethrown unchanged, without being wrapped.
 */
package rock.paper.scissors;


import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemAction extends ProviderBase implements Function1 {
    public final ModMenuDialog owner;
    public final ViewHost holder;

    public MenuItemAction(ModMenuDialog owner, ViewHost holder) {
        super(1);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            com.solvoza.mod.core.moduiconfig.ModuleConfig itemData = (com.solvoza.mod.core.moduiconfig.ModuleConfig) input;
            Intrinsics.checkNotNullParameter(itemData, "itemData");
            ModMenuDialog modMenuDialog = this.owner;
            if (itemData instanceof ModUiConfig.SubMenuItem) {
                String code = ((ModUiConfig.SubMenuItem) itemData).code;
                ModUiConfig config = (ModUiConfig) AppContextHolder.getModUiConfigStore().configState.getValue();
                // Stays false when the config is null, has no sub-menus, or none of them carries
                // this code.
                boolean hasMenu = false;
                if (config != null) {
                    List menus = config.subMenus;
                    if (menus != null && !menus.isEmpty()) {
                        Iterator iterator = menus.iterator();
                        while (iterator.hasNext()) {
                            // The first menu with an equal code ends the search; areEqual also
                            // compares null codes without throwing.
                            if (Intrinsics.areEqual(((ModUiConfig.Menu) iterator.next()).code, code)) {
                                hasMenu = true;
                                break;
                            }
                        }
                    }
                }
                if (hasMenu) {
                    HostContext context = this.holder.context;
                    // Reuse an existing sub-menu module bound to this context, if any
                    MenuDialog module = null;
                    Iterator iterator = AppContextHolder.getDialogManager().filterItemsByContext(context).iterator();
                    while (iterator.hasNext()) {
                        BaseDialog candidate = (BaseDialog) iterator.next();
                        // A candidate must be hosted on this exact context and also be a
                        // MenuDialog; the first such match wins.
                        if (Intrinsics.areEqual(candidate.host, context) && candidate instanceof MenuDialog) {
                            module = (MenuDialog) candidate;
                            break;
                        }
                    }
                    // No module was found, so a new MenuDialog is built reflectively from the
                    // host context.
                    if (module == null) {
                        Object created = MenuDialog.class
                                .getConstructor(HostContext.class)
                                .newInstance(context);
                        Intrinsics.checkNotNullExpressionValue(created,
                                "T::class.java.getConstru\u2026   ).newInstance(context)");
                        module = (MenuDialog) created;
                    }
                    // A freshly built dialog and a reused one are both told to show the menu for
                    // the same code.
                    module.showMenu(code);
                }
            } else if (itemData instanceof ModUiConfig.SubMenuPlayerModItem) {
                // Player mod items skip the sub-menu lookup entirely and are queued on the owning
                // dialog.
                modMenuDialog.modEvents.offer(itemData);
            } else {
                modMenuDialog.menuModel.eventChannel.offer(itemData);
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions from the reflective constructor call, such as
            // NoSuchMethodException, leave through here as they are.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflection without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the return
        // type is never reached and exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
