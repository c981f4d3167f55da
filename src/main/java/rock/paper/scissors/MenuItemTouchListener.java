package rock.paper.scissors;

import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;
import com.solvoza.mod.core.moduiconfig.ModuleConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Touch listener shared by menu rows; actionIndex selects which row kind the holder and item are
 * cast to, so a mismatched pair fails with ClassCastException.
 */
public final class MenuItemTouchListener implements View.OnTouchListener {
    public final int actionIndex;
    public final BaseRowView holder;
    public final MenuItemsAdapter adapter;
    public final ModuleConfig item;

    /**
     * The index must match the holder and item types: 0 button, 1 player submenu, 2 link, 3 debug,
     * anything else submenu.
     */
    public MenuItemTouchListener(BaseRowView holder, MenuItemsAdapter adapter, ModuleConfig item, int actionIndex) {
        this.actionIndex = actionIndex;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Fields are copied into locals so every branch works on one fixed snapshot of the
        // captured row state.
        int i = this.actionIndex;
        MenuItemsAdapter adapter = this.adapter;
        ModuleConfig moduleConfig = this.item;
        BaseRowView baseRowView = this.holder;
        // Pressed rows are dimmed; releasing restores them and fires the item
        switch (i) {
            case 0:
                ButtonRowView buttonRow = (ButtonRowView) baseRowView;
                ModUiConfig.ButtonItem buttonItem = (ModUiConfig.ButtonItem) moduleConfig;
                Intrinsics.checkNotNullParameter(buttonRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(buttonItem, "$itemData");
                // MotionEvent codes used here: 0 is ACTION_DOWN, 1 is ACTION_UP, 3 is
                // ACTION_CANCEL; other actions such as moves are consumed without changes.
                int action = motionEvent.getAction();
                ActionButtonHolder actionButtonHolder = buttonRow.contentHolder;
                // A cancel restores full opacity but fires nothing, so a gesture taken over by a
                // scrolling parent never triggers the item.
                if (action != 0) {
                    if (action != 1) {
                        if (action == 3) {
                            ((RelativeLayout) actionButtonHolder.layout).setAlpha(1.0f);
                        }
                    } else {
                        ((RelativeLayout) actionButtonHolder.layout).setAlpha(1.0f);
                        adapter.onItemAction.invoke(buttonItem);
                    }
                    // Returning true for every action keeps this row receiving the rest of the
                    // gesture; returning false on down would mean no later up arrives.
                    return true;
                }
                ((RelativeLayout) actionButtonHolder.layout).setAlpha(0.6f);
                // Down dims the row to 0.6 alpha as press feedback; up or cancel must restore 1.0
                // or the row stays dimmed.
                return true;
            case 1:
                PlayerModRowView playerModRow = (PlayerModRowView) baseRowView;
                ModUiConfig.SubMenuPlayerModItem subMenuPlayerModItem = (ModUiConfig.SubMenuPlayerModItem) moduleConfig;
                Intrinsics.checkNotNullParameter(playerModRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(subMenuPlayerModItem, "$itemData");
                int action2 = motionEvent.getAction();
                // This row kind dims its content view directly rather than an inner
                // RelativeLayout.
                View content = playerModRow.contentHolder;
                if (action2 != 0) {
                    if (action2 != 1) {
                        if (action2 == 3) {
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
                ButtonRowView linkRow = (ButtonRowView) baseRowView;
                ModUiConfig.LinkButtonItem linkButtonItem = (ModUiConfig.LinkButtonItem) moduleConfig;
                Intrinsics.checkNotNullParameter(linkRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(linkButtonItem, "$itemData");
                int action3 = motionEvent.getAction();
                ActionButtonHolder actionButtonHolder2 = linkRow.contentHolder;
                if (action3 != 0) {
                    if (action3 != 1) {
                        if (action3 == 3) {
                            ((RelativeLayout) actionButtonHolder2.layout).setAlpha(1.0f);
                        }
                    } else {
                        ((RelativeLayout) actionButtonHolder2.layout).setAlpha(1.0f);
                        adapter.onItemAction.invoke(linkButtonItem);
                    }
                    return true;
                }
                ((RelativeLayout) actionButtonHolder2.layout).setAlpha(0.6f);
                return true;
            case 3:
                DebugButtonRowView debugRow = (DebugButtonRowView) baseRowView;
                ModUiConfig.DebugButtonItem debugButtonItem = (ModUiConfig.DebugButtonItem) moduleConfig;
                Intrinsics.checkNotNullParameter(debugRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(debugButtonItem, "$itemData");
                // Same press handling as the other rows, but the click passes a modified copy of
                // the item instead of the item itself.
                int action4 = motionEvent.getAction();
                ActionButtonHolder actionButtonHolder3 = debugRow.button;
                if (action4 != 0) {
                    if (action4 != 1) {
                        if (action4 == 3) {
                            ((RelativeLayout) actionButtonHolder3.layout).setAlpha(1.0f);
                        }
                    } else {
                        ((RelativeLayout) actionButtonHolder3.layout).setAlpha(1.0f);
                        // The shown debug text is passed on Base64-encoded in a copy of the item
                        byte[] bytes = debugRow.searchInput.getText().toString().getBytes(Charsets.UTF_8);
                        // Base64 flag 0 is DEFAULT, which wraps lines and adds a trailing newline,
                        // so the encoded string may contain line breaks.
                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                        String encodedDebugInfo = Base64.encodeToString(bytes, 0);
                        Intrinsics.checkNotNullExpressionValue(encodedDebugInfo, "base64EncodedDebugInfo");
                        // The original item is left unchanged; only the copy carries the encoded
                        // text, taken from the view at release time.
                        adapter.onItemAction.invoke(debugButtonItem.copy(debugButtonItem.getId(),
                                debugButtonItem.type, debugButtonItem.getItemIndex(),
                                debugButtonItem.code, debugButtonItem.name,
                                debugButtonItem.text, encodedDebugInfo));
                    }
                    return true;
                }
                ((RelativeLayout) actionButtonHolder3.layout).setAlpha(0.6f);
                return true;
            // Every index above 3 lands here, so a new row kind needs its own case before this
            // default.
            default:
                SubMenuRowView subMenuRow = (SubMenuRowView) baseRowView;
                ModUiConfig.SubMenuItem subMenuItem = (ModUiConfig.SubMenuItem) moduleConfig;
                Intrinsics.checkNotNullParameter(subMenuRow, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(subMenuItem, "$itemData");
                int action5 = motionEvent.getAction();
                ActionButtonHolder actionButtonHolder4 = subMenuRow.button;
                if (action5 != 0) {
                    if (action5 != 1) {
                        if (action5 == 3) {
                            ((RelativeLayout) actionButtonHolder4.layout).setAlpha(1.0f);
                        }
                    } else {
                        ((RelativeLayout) actionButtonHolder4.layout).setAlpha(1.0f);
                        adapter.onItemAction.invoke(subMenuItem);
                    }
                    return true;
                }
                ((RelativeLayout) actionButtonHolder4.layout).setAlpha(0.6f);
                return true;
        }
    }
}
