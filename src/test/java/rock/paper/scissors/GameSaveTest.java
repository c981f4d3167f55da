package rock.paper.scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.solvoza.mod.core.PluginLauncher;
import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import stub.game.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class GameSaveTest {

    // An sdcard rule for *.sav under Game/ (recursive) and a data rule for *.dat directly in saves/.
    private final ModUiConfig.GameSaveItem item = new ModUiConfig.GameSaveItem(9, "gameSave", 0, 1, "Slot 1", "Save", "Load",
            Arrays.asList(new ModUiConfig.GameSaveItem.Rule(true, true, "Game", ".*\\.sav"),
                    new ModUiConfig.GameSaveItem.Rule(false, false, "saves", ".*\\.dat")), true);

    /**
     * The tasks are suspend blocks run as raw Function2 values. runBlocking returns their result.
     */
    private static Object run(Object block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) block);
    }

    private static void write(File file, String text) {
        file.getParentFile().mkdirs();
        FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }

    private static String read(File file) {
        return FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }

    @Test
    public void aLoadedSlotIsPutBackByTheNextStartAndOnlyTheRuleMatchedFiles() throws Exception {
        File data = AppContextHolder.getBaseContext().getDataDir();
        File sdcard = Environment.getExternalStorageDirectory();
        File sav = new File(sdcard, "Game/a/slot.sav");
        File dat = new File(data, "saves/slot.dat");
        File txt = new File(data, "saves/notes.txt");
        File deep = new File(data, "saves/sub/deep.dat");
        // Two files match the rules. notes.txt has the wrong extension, and deep.dat is too deep
        // for the non-recursive data rule.
        for (File f : new File[]{sav, dat, txt, deep}) write(f, "saved");

        // Saves the slot while every file holds "saved".
        assertEquals(true, run(new GameSaveCopier(item, null)));
        // Overwritten so restored files can be told apart from the others.
        for (File f : new File[]{sav, dat, txt, deep}) write(f, "changed");
        assertEquals(true, run(new GameSaveExistsCheck(item, null)));
        // Marks the slot to be loaded by the next start.
        assertEquals(true, run(new GameSaveLoadConfigWriter(item, null)));

        // the restart: the game starts the plug-in again
        PluginLauncher.start((Application) AppContextHolder.getApp(), AppContextHolder.pluginSource);

        // Only the rule-matched files are restored; the other two keep "changed".
        assertEquals("saved", read(sav));
        assertEquals("saved", read(dat));
        assertEquals("changed", read(txt));
        assertEquals("changed", read(deep));
        // The start consumes the load flag, so the slot is put back only once.
        assertFalse(AppContextHolder.getPluginSharedPrefs().getBoolean("gamesaveLoadEnable", true));
    }

    @Test
    public void loadingAnEmptySlotChangesNothing() throws Exception {
        File data = AppContextHolder.getBaseContext().getDataDir();
        File dat = new File(data, "saves/slot.dat");
        write(dat, "current");

        // Nothing has been saved, so the slot does not exist.
        assertEquals(false, run(new GameSaveExistsCheck(item, null)));
        run(new SaveMigrationTask(item, null));

        assertEquals("current", read(dat));
        // The mod's data folder stays empty, since nothing is copied either way.
        assertTrue(PluginUtils.listFiles(GameSaveFolders.getModDataDir(), true).isEmpty());
    }

    @Test
    public void theMenusSaveAndLoadAskToRestartAndConfirmingKeepsTheLoadForTheNextStart() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // A launcher activity must be resolvable, or the restart has no intent to start.
        ComponentName launcher = new ComponentName(activity, GameActivity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // A menu holding only the save item, so its row is at position 0.
        AppContextHolder.getModUiConfigStore().configState.setValue(
                new ModUiConfig(new ModUiConfig.Menu("main", "Mod menu", List.of(item)), List.of(), false));
        ModMenuDialog menu = new ModMenuDialog(new HostContext(activity));
        menu.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the save something to copy.
        write(new File(AppContextHolder.getBaseContext().getDataDir(), "saves/slot.dat"), "saved");
        // an empty slot: its load button is dimmed
        await(() -> row(menu).loadButton.layout.getAlpha() == 0.4f);

        tap(row(menu).saveButton.layout);
        // The first tap only asks for storage permission. The save runs on the tap after the
        // grant.
        assertEquals(10086, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf((Application) AppContextHolder.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(row(menu).saveButton.layout);
        assertEquals("存档保存中...", loading(menu).messageView.getText().toString());
        // Once the slot exists, the load button returns to full alpha.
        await(() -> "存档保存成功".equals(ShadowToast.getTextOfLatestToast()) && row(menu).loadButton.layout.getAlpha() == 1f);

        tap(row(menu).loadButton.layout);
        assertEquals("存档读取中...", loading(menu).messageView.getText().toString());
        await(() -> confirm(menu) != null && confirm(menu).isShowing());
        ItemView card = (ItemView) confirm(menu).holder.getValue();
        assertEquals("重启游戏", card.rightButton.textView.getText().toString());
        boolean[] exited = {false};
        // Replaced so confirming the restart does not end the test JVM.
        GameLoadRestarter.exitProcess = () -> exited[0] = true;
        card.rightButton.root.performClick();
        await(() -> exited[0]);

        // Set before the exit so the next start performs the load.
        assertTrue(AppContextHolder.getPluginSharedPrefs().getBoolean("gamesaveLoadEnable", false));
        Intent restart = shadowOf((Application) AppContextHolder.getApp()).getNextStartedActivity();
        assertEquals(launcher, restart.getComponent());
        // The restart relaunches the game's launcher activity with load_save set.
        assertTrue(restart.getBooleanExtra("load_save", false));
    }

    private static GameSaveRowView row(ModMenuDialog menu) {
        // Row 0 of the menu's list is the save item's row.
        return (GameSaveRowView) ((MenuRowViewHolder) ((ViewHost) menu.getBinding()).content.findViewHolderForAdapterPosition(0)).holder;
    }

    private static LoadingIndicatorView loading(ModMenuDialog menu) {
        for (Object dialog : AppContextHolder.getDialogManager().filterItemsByContext(menu.host)) {
            if (dialog instanceof LoadingDialog) return (LoadingIndicatorView) ((LoadingDialog) dialog).holder.getValue();
        }
        throw new AssertionError("no loading card is shown");
    }

    private static ConfirmDialog confirm(ModMenuDialog menu) {
        for (Object dialog : AppContextHolder.getDialogManager().filterItemsByContext(menu.host)) {
            if (dialog instanceof ConfirmDialog) return (ConfirmDialog) dialog;
        }
        return null;
    }

    private static void tap(View view) {
        // A down and up at (0, 0) with nothing between them.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds. Each round sleeps 10 ms of real time and advances the looper 100 ms,
        // 30 seconds of looper time in all, so delayed posts and background work both progress.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
