/*
 * One listener class serves five kinds of menu rows, and actionIndex, fixed at construction, picks
 * which row and item types the held holder and item are cast to. On every touch event onTouch
 * casts both, dims the row's view on press and restores it on release or cancel. On release it
 * hands the item to the adapter's onItemAction callback. For debug rows the callback instead gets
 * a copy of the item carrying the row's search text in Base64. If the index does not match the
 * real types of holder and item, the casts throw ClassCastException.
 */
package rock.paper.scissors;

import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;
import com.solvoza.mod.core.moduiconfig.ModuleConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class MenuItemTouchListener implements View.OnTouchListener {
    /**
     * Branch selector for onTouch: 0 is a button, 1 a player-mod submenu, 2 a link button, 3 a
     * debug button, and any other value a submenu.
     */
    public final int actionIndex;
    /**
     * Row whose view gets dimmed. It is cast to a concrete row class according to actionIndex.
     */
    public final BaseRowView holder;
    /**
     * Supplies the onItemAction callback that receives the item when the finger is lifted.
     */
    public final MenuItemsAdapter adapter;
    /**
     * Item passed to the callback. Debug items are passed as a modified copy instead.
     */
    public final ModuleConfig item;

    public MenuItemTouchListener(BaseRowView holder, MenuItemsAdapter adapter, ModuleConfig item, int actionIndex) {
        this.actionIndex = actionIndex;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.actionIndex;
        MenuItemsAdapter adapter = this.adapter;
        ModuleConfig moduleConfig = this.item;
        BaseRowView baseRowView = this.holder;
        // Pressed rows are dimmed; releasing restores them and fires the item
        switch (i) {
            case 0:
                ButtonRowView buttonRow = (ButtonRowView) baseRowView;
                ModUiConfig.ButtonItem buttonItem = (ModUiConfig.ButtonItem) moduleConfig;
                // These checks fail fast if the holder, adapter or item is null, before any view
                // is touched.
                Intrinsics.checkNotNullParameter(buttonRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(buttonItem, "$itemData");
                // getAction() is not masked, so secondary-pointer events, which carry a pointer
                // index in the high bits, match none of the branches and leave alpha unchanged.
                int action = motionEvent.getAction();
                ActionButtonHolder actionButtonHolder = buttonRow.contentHolder;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        // CANCEL, such as when a parent takes over the gesture for scrolling, only
                        // restores alpha and never fires the item.
                        if (action == MotionEvent.ACTION_CANCEL) {
                            actionButtonHolder.layout.setAlpha(1.0f);
                        }
                    } else {
                        actionButtonHolder.layout.setAlpha(1.0f);
                        // Alpha is reset before the callback runs, so the row is already undimmed
                        // even if the callback throws.
                        adapter.onItemAction.invoke(buttonItem);
                    }
                    return true;
                }
                // Reached only for ACTION_DOWN. Alpha stays at 0.6 until UP or CANCEL sets it back
                // to 1.0.
                actionButtonHolder.layout.setAlpha(0.6f);
                return true;
            case 1:
                // This row exposes contentHolder as a plain View, so alpha is set on it directly
                // rather than on a holder's layout.
                PlayerModRowView playerModRow = (PlayerModRowView) baseRowView;
                ModUiConfig.SubMenuPlayerModItem subMenuPlayerModItem = (ModUiConfig.SubMenuPlayerModItem) moduleConfig;
                Intrinsics.checkNotNullParameter(playerModRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(subMenuPlayerModItem, "$itemData");
                int action2 = motionEvent.getAction();
                View content = playerModRow.contentHolder;
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP) {
                        if (action2 == MotionEvent.ACTION_CANCEL) {
                            content.setAlpha(1.0f);
                        }
                    } else {
                        content.setAlpha(1.0f);
                        adapter.onItemAction.invoke(subMenuPlayerModItem);
                    }
                    return true;
                }
                content.setAlpha(0.6f);
                return true;
            case 2:
                // This branch uses the same row class as case 0 but pairs it with a link item.
                ButtonRowView linkRow = (ButtonRowView) baseRowView;
                ModUiConfig.LinkButtonItem linkButtonItem = (ModUiConfig.LinkButtonItem) moduleConfig;
                Intrinsics.checkNotNullParameter(linkRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(linkButtonItem, "$itemData");
                int action3 = motionEvent.getAction();
                ActionButtonHolder actionButtonHolder2 = linkRow.contentHolder;
                if (action3 != MotionEvent.ACTION_DOWN) {
                    if (action3 != MotionEvent.ACTION_UP) {
                        if (action3 == MotionEvent.ACTION_CANCEL) {
                            actionButtonHolder2.layout.setAlpha(1.0f);
                        }
                    } else {
                        actionButtonHolder2.layout.setAlpha(1.0f);
                        adapter.onItemAction.invoke(linkButtonItem);
                    }
                    return true;
                }
                actionButtonHolder2.layout.setAlpha(0.6f);
                return true;
            case 3:
                // Debug rows dim their button field rather than a contentHolder.
                DebugButtonRowView debugRow = (DebugButtonRowView) baseRowView;
                ModUiConfig.DebugButtonItem debugButtonItem = (ModUiConfig.DebugButtonItem) moduleConfig;
                Intrinsics.checkNotNullParameter(debugRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(debugButtonItem, "$itemData");
                int action4 = motionEvent.getAction();
                ActionButtonHolder actionButtonHolder3 = debugRow.button;
                if (action4 != MotionEvent.ACTION_DOWN) {
                    if (action4 != MotionEvent.ACTION_UP) {
                        if (action4 == MotionEvent.ACTION_CANCEL) {
                            actionButtonHolder3.layout.setAlpha(1.0f);
                        }
                    } else {
                        actionButtonHolder3.layout.setAlpha(1.0f);
                        // The shown debug text is passed on Base64-encoded in a copy of the item
                        byte[] bytes = debugRow.searchInput.getText().toString().getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        String encodedDebugInfo = Base64.encodeToString(bytes, 0);
                        Intrinsics.checkNotNullExpressionValue(encodedDebugInfo, "base64EncodedDebugInfo");
                        // Every field is taken from the item except the last, which gets the
                        // encoded text. The callback receives this copy, not the held item.
                        adapter.onItemAction.invoke(debugButtonItem.copy(debugButtonItem.getId(),
                                debugButtonItem.type, debugButtonItem.getItemIndex(),
                                debugButtonItem.code, debugButtonItem.name,
                                debugButtonItem.text, encodedDebugInfo));
                    }
                    return true;
                }
                actionButtonHolder3.layout.setAlpha(0.6f);
                return true;
            default:
                // Any index other than 0 to 3, negatives included, lands here. A holder that is
                // not a SubMenuRowView then fails at this cast.
                SubMenuRowView subMenuRow = (SubMenuRowView) baseRowView;
                ModUiConfig.SubMenuItem subMenuItem = (ModUiConfig.SubMenuItem) moduleConfig;
                Intrinsics.checkNotNullParameter(subMenuRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(subMenuItem, "$itemData");
                int action5 = motionEvent.getAction();
                ActionButtonHolder actionButtonHolder4 = subMenuRow.button;
                if (action5 != MotionEvent.ACTION_DOWN) {
                    if (action5 != MotionEvent.ACTION_UP) {
                        if (action5 == MotionEvent.ACTION_CANCEL) {
                            actionButtonHolder4.layout.setAlpha(1.0f);
                        }
                    } else {
                        actionButtonHolder4.layout.setAlpha(1.0f);
                        adapter.onItemAction.invoke(subMenuItem);
                    }
                    return true;
                }
                actionButtonHolder4.layout.setAlpha(0.6f);
                return true;
        }
    }
}
