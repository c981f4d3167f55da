package rock.paper.scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.game.GameActivity;
import stub.nativelib.ShadowPluginNativeBridge;

/** The mod menu over the stand-in game, opened as the menu icon opens it, with a config of its own. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private HostContext host;
    private ModMenuDialog menu;

    @Before
    public void openTheMenu() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        // The seek-bar test depends on this rule: it expects "x3" at first, "x3.5" at progress 5,
        // and no hint at 7.
        ModUiConfig.SeekBarItem.Rule rule = new ModUiConfig.SeekBarItem.Rule("x", 0, 5, 1.0, 0.5);
        // The list order differs from itemIndex, the third argument. The tests expect rows placed
        // by itemIndex: switch 0, seek bar 1, sub-menu 2, link 3.
        ModUiConfig.Menu main = new ModUiConfig.Menu("main", "Mod menu", List.of(
                new ModUiConfig.LinkButtonItem(4, "link", 3, "site", "Site", "Go", "https://example.com/mod"),
                new ModUiConfig.SwitchItem(1, "switch", 0, "god", "God mode", false),
                new ModUiConfig.SubMenuItem(3, "submenu", 2, "more", "More", "Open"),
                new ModUiConfig.SeekBarItem(2, "seekbar", 1, "speed", "Speed", 10, 4, true, "On", "Off", List.of(rule))));
        ModUiConfig.Menu more = new ModUiConfig.Menu("more", "More tools",
                List.of(new ModUiConfig.StateLabelItem(5, "label", 0, "Version", "1.0")));
        // The menu reads the config from the shared store, so it must be set before the dialog is
        // built. Each test replaces it here.
        AppContextHolder.getModUiConfigStore().configState.setValue(new ModUiConfig(main, List.of(more), false));
        // received is static and outlives each test. It is cleared so that counts and exact lists
        // hold only this test's sends.
        ShadowPluginNativeBridge.received.clear();
        host = new HostContext(activity);
        menu = new ModMenuDialog(host);
        menu.show();
        idle();
    }

    @Test
    public void aSwitchTapSendsItsJsonToNativeAndShowsItChecked() {
        SwitchRowView row = (SwitchRowView) row(0);
        assertEquals("God mode", row.contentView.getText().toString());
        row.switchView.performClick();
        idle();
        // The exact JSON, field order included: one tap moves state from false to true.
        assertEquals(List.of("{\"id\":1,\"type\":\"switch\",\"itemIndex\":0,\"code\":\"god\",\"name\":\"God mode\",\"state\":true}"),
                ShadowPluginNativeBridge.received);
        assertTrue(((ModUiConfig.SwitchItem) menu.adapter.items.get(0)).state);
        // The row is fetched again because the list may rebind it after the change.
        assertTrue(((SwitchRowView) row(0)).switchView.isChecked());
    }

    @Test
    public void aSeekBarShowsItsRuleAndSendsItsNewProgress() {
        SeekBarRowView row = (SeekBarRowView) row(1);
        assertEquals("x3", row.hintText.getText().toString());
        drag(row.seekBar, 5);
        assertEquals("x3.5", ((SeekBarRowView) row(1)).hintText.getText().toString());
        drag(((SeekBarRowView) row(1)).seekBar, 7);
        assertEquals(View.GONE, ((SeekBarRowView) row(1)).hintText.getVisibility());
        // One send per drag, so two drags give two. The one at 7 is still sent with state true,
        // though its hint is gone.
        assertEquals(2, ShadowPluginNativeBridge.received.size());
        assertTrue(ShadowPluginNativeBridge.received.get(1).contains("\"progress\":7,\"state\":true"));
    }

    @Test
    public void aSubMenuRowOpensItsPage() {
        tap(((SubMenuRowView) row(2)).button.layout);
        MenuDialog page = null;
        // This keeps the last MenuDialog for this host. If none was opened, page stays null and
        // the next line fails.
        for (Object dialog : AppContextHolder.getDialogManager().filterItemsByContext(host)) {
            if (dialog instanceof MenuDialog) page = (MenuDialog) dialog;
        }
        assertTrue(page.isShowing());
        assertEquals("More tools", ((ViewHost) page.getBinding()).title.getText().toString());
        assertEquals(1, page.adapter.getItemCount());
    }

    @Test
    public void aLinkRowOpensItsUri() {
        ActionButtonHolder button = ((ButtonRowView) row(3)).contentHolder;
        // Its text sits inside the pill, with room on both sides.
        assertTrue(button.textView.getLeft() > 0 && button.textView.getRight() < button.layout.getWidth());
        tap(button.layout);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/mod", started.getDataString());
    }

    private BaseRowView row(int position) {
        // This gives null for a position that is not laid out yet.
        return ((MenuRowViewHolder) ((ViewHost) menu.getBinding()).content.findViewHolderForAdapterPosition(position)).holder;
    }

    private static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop tracking wrap setProgress, as a finger drag does. The test counts one
        // send per drag.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        idle();
    }

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
