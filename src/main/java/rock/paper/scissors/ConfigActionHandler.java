package rock.paper.scissors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The item handler of a menu page, by kind. Kind 3, a sub-menu page (MenuDialog): its rows act as
 * the mod menu's own rows do, through the handler of the ModMenuDialog it belongs to.
 */
public final class ConfigActionHandler extends ProviderBase implements Function1 {
    public final int kind;
    public final Object owner;

    public ConfigActionHandler(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object item) {
        // invoke never reads kind. owner must be a MenuDialog, or this cast throws.
        MenuDialog page = (MenuDialog) owner;
        // The first ModMenuDialog on the page's host that has an adapter handles the item. If none
        // has one, the item is dropped and Unit is returned.
        for (Object dialog : AppContextHolder.getDialogManager().filterItemsByContext(page.host)) {
            if (dialog instanceof ModMenuDialog && ((ModMenuDialog) dialog).adapter != null) {
                return ((ModMenuDialog) dialog).adapter.onItemAction.invoke(item);
            }
        }
        return Unit.INSTANCE;
    }
}
