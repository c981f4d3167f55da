package rock.paper.scissors;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors one seek-bar item's progress into its row label and submits a new item value only when a
 * drag ends somewhere other than where it began.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarRowView panel;
    public final MenuItemsAdapter adapter;
    public final ModUiConfig.SeekBarItem item;
    public int lastProgress;

    public SeekBarChangeListener(ModUiConfig.SeekBarItem item, MenuItemsAdapter adapter, SeekBarRowView panel) {
        this.panel = panel;
        this.adapter = adapter;
        this.item = item;
        // Seeded from the bar so a stop without a prior start still compares against a real value.
        lastProgress = panel.seekBar.getProgress();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        TextView hintText = this.panel.hintText;
        // Evaluated only for its null check on adapter; formatProgress is static.
        this.adapter.getClass();
        hintText.setText(MenuItemsAdapter.formatProgress(this.item, progress));
        TextView progressText = this.panel.hintText;
        CharSequence text = progressText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "progressText.text");
        // Hide the label when the formatted progress is empty
        progressText.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Baseline for this drag; onStopTrackingTouch compares against it.
        lastProgress = seekBar.getProgress();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        int progress = seekBar.getProgress();
        // Only report a change once the drag has ended on a different value
        if (lastProgress != progress) {
            // A copy with the new progress only; the item's state stays as it was.
            ModUiConfig.SeekBarItem item = this.item;
            this.adapter.onItemAction.invoke(item.copy(item.getId(), item.type, item.getItemIndex(), item.code, item.name,
                    item.maxProgress, progress, item.state, item.stateTrueText, item.stateFalseText, item.rules));
        }
    }
}
