/*
 * Handles touches on a game-save row's load or save button. A press calls pressDown, and a release
 * or cancel resets the button through the sub-menu or main-menu release that adapter.isSubMenu
 * picks. On release, if MenuItemsAdapter.isLoadAllowed accepts the panel's activity, a copy of the
 * save item goes to adapter.onItemAction, with the final flag true for variant 0 and false
 * otherwise. Each listener is fixed to one panel, adapter, item and variant at construction and
 * holds no other state.
 */
package rock.paper.scissors;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

public final class GameSaveTouchListener implements View.OnTouchListener {
    public final ModUiConfig.GameSaveItem saveItem;
    public final int variant;
    public final GameSaveRowView panel;
    public final MenuItemsAdapter adapter;

    public GameSaveTouchListener(GameSaveRowView panel, MenuItemsAdapter adapter, ModUiConfig.GameSaveItem saveItem, int variant) {
        this.variant = variant;
        this.panel = panel;
        this.adapter = adapter;
        this.saveItem = saveItem;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Any variant other than 0 takes the default branch, so only 0 selects loadButton;
        // every other value drives saveButton and loads with the flag false.
        switch (this.variant) {
            case 0: {
                GameSaveRowView panel = this.panel;
                MenuItemsAdapter adapter = this.adapter;
                ModUiConfig.GameSaveItem item = this.saveItem;
                // getAction returns the raw action, so multi-touch pointer events carry index bits
                // and match none of the three checks below; such events and ACTION_MOVE change
                // nothing.
                int action = event.getAction();
                ActionButtonHolder actionButtonHolder = panel.loadButton;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        // A cancelled gesture only resets the button and never reaches
                        // onItemAction, so a touch taken over by a parent view cannot trigger a
                        // load.
                        if (action == MotionEvent.ACTION_CANCEL) {
                            if (adapter.isSubMenu) {
                                actionButtonHolder.releaseOnSubMenu();
                            } else {
                                actionButtonHolder.releaseOnMainMenu();
                            }
                        }
                    } else {
                        // adapter.isSubMenu chooses between the sub-menu and main-menu release when
                        // the press ends; this runs before the load check, so the button is reset
                        // even when loading is refused.
                        if (adapter.isSubMenu) {
                            actionButtonHolder.releaseOnSubMenu();
                        } else {
                            actionButtonHolder.releaseOnMainMenu();
                        }
                        Activity activity = panel.context.activity;
                        if (MenuItemsAdapter.isLoadAllowed(activity)) {
                            // The copy repeats every field of saveItem except the last argument,
                            // set true here, and the listener hands that copy on rather than
                            // saveItem itself.
                            adapter.onItemAction.invoke(item.copy(item.getId(), item.type, item.getItemIndex(), item.slotId, item.name, item.saveButtonText, item.loadButtonText, item.rules, true));
                        }
                    }
                } else {
                    actionButtonHolder.pressDown();
                }
                // Returning true for every action, ACTION_DOWN included, keeps the gesture on this
                // view so the matching UP or CANCEL arrives and the button is always released.
                return true;
            }
            default: {
                GameSaveRowView panel = this.panel;
                MenuItemsAdapter adapter = this.adapter;
                ModUiConfig.GameSaveItem item = this.saveItem;
                int action = event.getAction();
                ActionButtonHolder actionButtonHolder = panel.saveButton;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_CANCEL) {
                            if (adapter.isSubMenu) {
                                actionButtonHolder.releaseOnSubMenu();
                            } else {
                                actionButtonHolder.releaseOnMainMenu();
                            }
                        }
                    } else {
                        if (adapter.isSubMenu) {
                            actionButtonHolder.releaseOnSubMenu();
                        } else {
                            actionButtonHolder.releaseOnMainMenu();
                        }
                        // This mirrors the load branch step for step: same reset before the
                        // permission check, same activity lookup.
                        Activity activity = panel.context.activity;
                        if (MenuItemsAdapter.isLoadAllowed(activity)) {
                            // Identical to the variant 0 call except the final flag is false.
                            adapter.onItemAction.invoke(item.copy(item.getId(), item.type, item.getItemIndex(), item.slotId, item.name, item.saveButtonText, item.loadButtonText, item.rules, false));
                        }
                    }
                } else {
                    actionButtonHolder.pressDown();
                }
                return true;
            }
        }
    }
}
