package rock.paper.scissors;

import android.content.Context;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import java.util.Iterator;
import java.util.List;

/**
 * Handles a menu item click, dispatching on the item's type.
 */
public final class MenuItemAction extends ProviderBase implements UnaryFunction {
    public final PopupDialogA owner;
    public final DialogHolder holder;

    public MenuItemAction(PopupDialogA owner, DialogHolder holder) {
        super(1);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object input) {
        // All work stays in one try, so checked reflection exceptions reach the caller unwrapped
        // through rethrow.
        try {
            com.solvoza.mod.core.moduiconfig.ModuleConfig itemData = (com.solvoza.mod.core.moduiconfig.ModuleConfig) input;
            Intrinsics.checkNotNullParameter(itemData, "itemData");
            PopupDialogA popupDialogA = this.owner;
            if (itemData instanceof ModUiConfig.SubMenuItem) {
                String code = ((ModUiConfig.SubMenuItem) itemData).code;
                Context appContext = ServiceLocator.appContext;
                ModUiConfig config = (ModUiConfig) ServiceLocator.configRepository().uiConfig.getValue();
                boolean hasMenu = false;
                if (config != null) {
                    List menus = config.menus;
                    if (menus != null && !menus.isEmpty()) {
                        Iterator iterator = menus.iterator();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((ModUiConfig.Menu) iterator.next()).code, code)) {
                                hasMenu = true;
                                break;
                            }
                        }
                    }
                }
                // A sub-menu opens only when the current UI config has a menu with the same code.
                // A null config, empty menus or no match does nothing.
                if (hasMenu) {
                    int instanceCount = ContextModule.instanceCount;
                    HostContext context = this.holder.context;
                    Context moduleContext = ServiceLocator.appContext;
                    // Reuse an existing sub-menu module bound to this context, if any
                    SubMenuModule module = null;
                    Iterator iterator = ServiceLocator.moduleRegistry().getModules(context).iterator();
                    while (iterator.hasNext()) {
                        ContextModule candidate = (ContextModule) iterator.next();
                        if (Intrinsics.areEqual(candidate.context, context) && candidate instanceof SubMenuModule) {
                            module = (SubMenuModule) candidate;
                            break;
                        }
                    }
                    // No module was found, so a new SubMenuModule is built reflectively from the
                    // host context.
                    if (module == null) {
                        Object created = SubMenuModule.class
                                .getConstructor(HostContext.class)
                                .newInstance(context);
                        Intrinsics.checkNotNullExpressionValue(created,
                                "T::class.java.getConstru\u2026   ).newInstance(context)");
                        module = (SubMenuModule) created;
                    }
                    module.openSubMenu(code);
                }
            } else if (itemData instanceof ModUiConfig.SubMenuPlayerModItem) {
                // Player mod items go to modEvents. Every other item type goes to the action
                // handler.
                popupDialogA.modEvents.send(itemData);
            } else {
                popupDialogA.connectivityMonitor.actionHandler.onMenuAction(itemData);
            }

            return VoidResult.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflection without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable pass unchanged. The return type only lets
        // callers write "throw".
        throw (T) thrown;
    }
}
