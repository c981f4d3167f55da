package rock.paper.scissors;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;
import com.solvoza.mod.core.moduiconfig.ModuleConfig;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The rows of a menu page, one row kind per item kind, in the items' order. A row's action is
 * handed to onItemAction, the page's item handler, as the item with its new state. isSubMenu:
 * the rows of a sub-menu page (MenuDialog) rather than of the main menu.
 */
public final class MenuItemsAdapter extends RecyclerView.Adapter<MenuRowViewHolder> {
    /**
     * A class's index here is its view type, so this order must match the cases in
     * onCreateViewHolder.
     */
    static final Class[] KINDS = {
            ModUiConfig.SwitchItem.class, ModUiConfig.SeekBarItem.class, ModUiConfig.ButtonItem.class,
            ModUiConfig.LinkButtonItem.class, ModUiConfig.DebugButtonItem.class, ModUiConfig.StateLabelItem.class,
            ModUiConfig.SubMenuItem.class, ModUiConfig.SubMenuPlayerModItem.class, ModUiConfig.GameSaveItem.class};

    public final HostContext context;
    public final boolean isSubMenu;
    public final WindowHolder windowHolder;
    public final Function1 onItemAction;
    /**
     * Empty until setItems is called, so the list starts with no rows.
     */
    public List items = Collections.emptyList();

    public MenuItemsAdapter(HostContext context, boolean isSubMenu, WindowHolder windowHolder, Function1 onItemAction) {
        this.context = context;
        this.isSubMenu = isSubMenu;
        this.windowHolder = windowHolder;
        this.onItemAction = onItemAction;
    }

    public final void setItems(List items) {
        // The rows follow the sorted order, not the order given. KindComparator gets 4 on a
        // sub-menu page and 3 on the main menu. sortedWith returns a new list and leaves the
        // caller's list unchanged.
        this.items = CollectionsKt.sortedWith(items, new KindComparator(isSubMenu ? 4 : 3));
        // Rows can change in number and kind, so the whole list is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The class must match exactly: a subclass of a listed kind, or any other class, gets -1.
        return Arrays.asList(KINDS).indexOf(items.get(position).getClass());
    }

    @Override
    public MenuRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowView row;
        switch (viewType) {
            case 0: row = new SwitchRowView(context); break;
            case 1: row = new SeekBarRowView(context); break;
            case 4: row = new DebugButtonRowView(context, windowHolder); break;
            case 5: row = new StateLabelRowView(context); break;
            case 6: row = new SubMenuRowView(context); break;
            case 7: row = new PlayerModRowView(context); break;
            case 8: row = new GameSaveRowView(context); break;
            // Types 2 (ButtonItem) and 3 (LinkButtonItem) and -1 all get a button row.
            default: row = new ButtonRowView(context); break;
        }
        return new MenuRowViewHolder(row);
    }

    @Override
    public void onBindViewHolder(MenuRowViewHolder holder, int position) {
        // The view type came from the item at this same position, so each branch's cast of the row
        // matches its item's kind.
        ModuleConfig item = (ModuleConfig) items.get(position);
        BaseRowView row = holder.holder;
        if (item instanceof ModUiConfig.SwitchItem) {
            ModUiConfig.SwitchItem switchItem = (ModUiConfig.SwitchItem) item;
            SwitchRowView switchRow = (SwitchRowView) row;
            switchRow.contentView.setText(switchItem.name);
            switchRow.switchView.setChecked(switchItem.state);
            // A tap hands on the item with its state flipped, as ClickActionListener's kind 2 does.
            switchRow.switchView.setOnClickListener(v -> onItemAction.invoke(switchItem.copy(switchItem.getId(), switchItem.type,
                    switchItem.getItemIndex(), switchItem.code, switchItem.name, !switchItem.state)));
        } else if (item instanceof ModUiConfig.SeekBarItem) {
            bindSeekBar((ModUiConfig.SeekBarItem) item, (SeekBarRowView) row);
        } else if (item instanceof ModUiConfig.ButtonItem) {
            ModUiConfig.ButtonItem button = (ModUiConfig.ButtonItem) item;
            ButtonRowView buttonRow = (ButtonRowView) row;
            buttonRow.contentView.setText(button.name);
            buttonRow.contentHolder.textView.setText(button.text);
            // The last argument tells MenuItemTouchListener the item's kind: 0 button, 2 link, 3
            // debug, 4 sub-menu, 1 player mod.
            buttonRow.contentHolder.layout.setOnTouchListener(new MenuItemTouchListener(row, this, item, 0));
        } else if (item instanceof ModUiConfig.LinkButtonItem) {
            ModUiConfig.LinkButtonItem link = (ModUiConfig.LinkButtonItem) item;
            ButtonRowView linkRow = (ButtonRowView) row;
            linkRow.contentView.setText(link.name);
            linkRow.contentHolder.textView.setText(link.text);
            linkRow.contentHolder.layout.setOnTouchListener(new MenuItemTouchListener(row, this, item, 2));
        } else if (item instanceof ModUiConfig.DebugButtonItem) {
            ModUiConfig.DebugButtonItem debug = (ModUiConfig.DebugButtonItem) item;
            DebugButtonRowView debugRow = (DebugButtonRowView) row;
            debugRow.searchInput.setHint(debug.name);
            debugRow.searchInput.setText(debug.debugInfo);
            debugRow.button.textView.setText(debug.text);
            debugRow.button.layout.setOnTouchListener(new MenuItemTouchListener(row, this, item, 3));
        } else if (item instanceof ModUiConfig.StateLabelItem) {
            ModUiConfig.StateLabelItem label = (ModUiConfig.StateLabelItem) item;
            row.contentView.setText(label.name);
            ((StateLabelRowView) row).stateText.setText(label.text);
        } else if (item instanceof ModUiConfig.SubMenuItem) {
            ModUiConfig.SubMenuItem subMenuItem = (ModUiConfig.SubMenuItem) item;
            SubMenuRowView subMenuRow = (SubMenuRowView) row;
            subMenuRow.contentView.setText(subMenuItem.name);
            subMenuRow.button.textView.setText(subMenuItem.text);
            subMenuRow.button.layout.setOnTouchListener(new MenuItemTouchListener(row, this, item, 4));
        } else if (item instanceof ModUiConfig.SubMenuPlayerModItem) {
            row.contentView.setText(((ModUiConfig.SubMenuPlayerModItem) item).name);
            ((PlayerModRowView) row).contentHolder.setOnTouchListener(new MenuItemTouchListener(row, this, item, 1));
        } else if (item instanceof ModUiConfig.GameSaveItem) {
            // The save and load buttons hand on the item with actionLoad false or true.
            ModUiConfig.GameSaveItem save = (ModUiConfig.GameSaveItem) item;
            GameSaveRowView saveRow = (GameSaveRowView) row;
            saveRow.contentView.setText(save.name);
            saveRow.saveButton.textView.setText(save.saveButtonText);
            saveRow.saveButton.layout.setOnTouchListener(new GameSaveTouchListener(saveRow, this, save, 1));
            saveRow.loadButton.textView.setText(save.loadButtonText);
            saveRow.loadButton.layout.setOnTouchListener(new GameSaveTouchListener(saveRow, this, save, 0));
            // The slot state is set on every bind, so a reused row shows this item's slot.
            saveRow.showSlotState(save);
        }
    }

    /**
     * Saves and loads read and write the game's files on the sdcard: true once the storage
     * permission is granted; else it is asked for (MemoryStats' request) and the tap does nothing.
     */
    public static boolean isLoadAllowed(Activity activity) {
        // Activity.checkSelfPermission exists only from API 23.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (activity.checkSelfPermission(storage[0]) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is only started here and its result is not awaited, so after granting, the
        // user taps again.
        MemoryStats.requestPermissions(activity, storage);
        return false;
    }

    /**
     * The button switches the item's state, and the slider shows while the state is on; the bar,
     * its reduce and add buttons hand on the item with its new progress (SeekBarChangeListener).
     */
    final void bindSeekBar(ModUiConfig.SeekBarItem item, SeekBarRowView row) {
        row.contentView.setText(item.name);
        row.actionButton.textView.setText(item.state ? item.stateTrueText : item.stateFalseText);
        // The copy keeps the progress and rules and flips only the state.
        row.actionButton.layout.setOnClickListener(v -> onItemAction.invoke(item.copy(item.getId(), item.type, item.getItemIndex(),
                item.code, item.name, item.maxProgress, item.progress, !item.state, item.stateTrueText, item.stateFalseText, item.rules)));
        row.sliderRow.setVisibility(item.state ? View.VISIBLE : View.GONE);
        SeekBar bar = row.seekBar;
        // The old listener is removed before max and progress are set, so setting them does not
        // hand on a change for the row's previous item.
        bar.setOnSeekBarChangeListener(null);
        // Max goes before progress because setProgress clamps to the current max; the other order
        // could cut the progress to the previous item's max.
        bar.setMax(item.maxProgress);
        bar.setProgress(item.progress);
        SeekBarChangeListener listener = new SeekBarChangeListener(item, this, row);
        bar.setOnSeekBarChangeListener(listener);
        // Called by hand with fromUser false, so the row shows the bound progress, since the
        // setProgress above ran with no listener.
        listener.onProgressChanged(bar, item.progress, false);
        row.reduceButton.container.setOnClickListener(v -> step(bar, listener, -1));
        row.addButton.container.setOnClickListener(v -> step(bar, listener, 1));
    }

    /**
     * A button step is wrapped in start and stop tracking, so the listener sees it as a whole
     * drag. For example, progress 5 stepped by -1 gives 4. setProgress clamps, so 0 stepped by -1
     * stays 0.
     */
    static void step(SeekBar bar, SeekBarChangeListener listener, int by) {
        listener.onStartTrackingTouch(bar);
        bar.setProgress(bar.getProgress() + by);
        listener.onStopTrackingTouch(bar);
    }

    /**
     * The text for a progress: the first rule whose range holds it gives its prefix and
     * initialValue + (progress - rangeStart) * diff; a progress outside every rule has no text.
     */
    public static String formatProgress(ModUiConfig.SeekBarItem item, int progress) {
        // Rules are tried in order and both range ends are inclusive, so where ranges overlap, the
        // earlier rule wins.
        for (Object each : item.rules) {
            ModUiConfig.SeekBarItem.Rule rule = (ModUiConfig.SeekBarItem.Rule) each;
            if (progress >= rule.rangeStart && progress <= rule.rangeEnd) {
                // Worked example: initialValue 100, diff 5, rangeStart 10 and progress 13 give 100
                // + 5 * 3 = 115.
                BigDecimal value = BigDecimal.valueOf(rule.initialValue)
                        .add(BigDecimal.valueOf(rule.diff).multiply(BigDecimal.valueOf(progress - rule.rangeStart)));
                // toPlainString after stripTrailingZeros keeps 100 from showing as 1E+2, while a
                // value such as 2.50 shows as 2.5.
                return rule.prefix + value.stripTrailingZeros().toPlainString();
            }
        }
        return "";
    }
}
