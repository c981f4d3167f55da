package stub.game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.solvoza.mod.core.PluginLauncher;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.ConfirmDialog;
import rock.paper.scissors.PluginUtils;
import rock.paper.scissors.GameLoadRestarter;
import rock.paper.scissors.ItemView;
import rock.paper.scissors.CertificationDialog;
import rock.paper.scissors.ModMenuDialog;
import rock.paper.scissors.VerifiedSuccessDialog;
import rock.paper.scissors.MenuIconDialog;
import rock.paper.scissors.GameSaveRowView;
import rock.paper.scissors.MenuRowViewHolder;
import rock.paper.scissors.ViewHost;

/**
 * Part of README's start command (PlayTour): the game-save walk-through. It puts save files in the
 * stand-in game's data folder, saves the menu's slot ("Slot 1" of native-config.json: *.sav under
 * files/saves), changes the files, loads the slot, confirms the restart and starts the game again,
 * printing the files before and after.
 */
final class SaveTour {

    static void walk() throws Exception {
        // The first activity's post-destroy close (ActivityMonitor, 100 ms on) runs; the game's
        // activity then comes up again with its icons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        PlayTour.idle();
        PlayTour.waitFor("the certification form", () -> PlayTour.first(CertificationDialog.class) != null);
        PlayTour.certify("张三", "110101199001011237");
        PlayTour.waitFor("the verified screen", () -> PlayTour.first(VerifiedSuccessDialog.class) != null);
        PlayTour.first(VerifiedSuccessDialog.class).dismiss();
        // The game's launcher entry, which the restart starts again (a game's manifest declares it).
        ComponentName launcher = new ComponentName(game, GameActivity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        File saves = new File(game.getDataDir(), "files/saves");
        write(new File(saves, "slot1.sav"), "level 3, 120 coins");
        write(new File(saves, "notes.txt"), "level 3 notes");
        System.out.println("The game's files: " + files(saves));

        MenuIconDialog icon = PlayTour.first(MenuIconDialog.class);
        PlayTour.touch(icon, MotionEvent.ACTION_DOWN, 0, 0);
        PlayTour.touch(icon, MotionEvent.ACTION_UP, 0, 0);
        ModMenuDialog menu = PlayTour.first(ModMenuDialog.class);
        await(() -> row(menu) != null && row(menu).loadButton.layout.getAlpha() == 0.4f);
        PlayTour.screenshot(game, "16-save-row", "the menu icon tapped: the menu's game-save row; its load button is dimmed, the slot holds no save");

        tap(row(menu).saveButton.layout);
        System.out.println("Save tapped: the plug-in asks for the storage permission (request "
                + shadowOf(game).getLastRequestedPermission().requestCode + "); the player allows it and taps again");
        shadowOf(AppContextHolder.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(row(menu).saveButton.layout);
        PlayTour.screenshot(game, "17-saving", "save tapped: the loading card");
        await(() -> "存档保存成功".equals(ShadowToast.getTextOfLatestToast()) && row(menu).loadButton.layout.getAlpha() == 1f);
        PlayTour.screenshot(game, "18-saved", "toast \"" + ShadowToast.getTextOfLatestToast() + "\"; the load button is lit, the slot holds "
                + files(new File(AppContextHolder.getBaseContext().getFilesDir(), "mod_data/gamesave/1")));

        write(new File(saves, "slot1.sav"), "level 1, 0 coins");
        write(new File(saves, "notes.txt"), "level 1 notes");
        System.out.println("The game plays on; its files: " + files(saves));

        tap(row(menu).loadButton.layout);
        PlayTour.screenshot(game, "19-loading", "load tapped: the loading card");
        await(() -> confirm(menu) != null && confirm(menu).isShowing());
        PlayTour.screenshot(game, "20-restart", "the slot holds a save: the card asks to restart the game");
        boolean[] exited = {false};
        GameLoadRestarter.exitProcess = () -> exited[0] = true;
        ((ItemView) confirm(menu).holder.getValue()).rightButton.root.performClick();
        await(() -> exited[0]);
        Intent restart = shadowOf(AppContextHolder.getApp()).getNextStartedActivity();
        System.out.println("重启游戏 tapped: the load is kept for the next start (gamesaveLoadEnable="
                + AppContextHolder.getPluginSharedPrefs().getBoolean("gamesaveLoadEnable", false) + "), the game's "
                + restart.getComponent().getShortClassName() + " is started again with load_save="
                + restart.getBooleanExtra("load_save", false) + " and the process ends (here the tour goes on instead)");

        // The restarted game starts the plug-in, which puts the slot back before the game reads its files.
        PluginLauncher.start(AppContextHolder.getApp(), AppContextHolder.pluginSource);
        GameActivity restarted = Robolectric.buildActivity(GameActivity.class, restart).setup().get();
        PlayTour.screenshot(restarted, "21-loaded", "the game started again; its files: " + files(saves));
    }

    static GameSaveRowView row(ModMenuDialog menu) {
        for (int i = 0; i < menu.adapter.items.size(); i++) {
            if (menu.adapter.getItemViewType(i) == 8) {
                ((ViewHost) menu.getBinding()).content.scrollToPosition(i);
                PlayTour.idle();
                MenuRowViewHolder holder = (MenuRowViewHolder) ((ViewHost) menu.getBinding()).content.findViewHolderForAdapterPosition(i);
                return holder == null ? null : (GameSaveRowView) holder.holder;
            }
        }
        return null;
    }

    static ConfirmDialog confirm(ModMenuDialog menu) {
        for (Object dialog : AppContextHolder.getDialogManager().filterItemsByContext(menu.host)) {
            if (dialog instanceof ConfirmDialog) return (ConfirmDialog) dialog;
        }
        return null;
    }

    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        PlayTour.idle();
    }

    /** Runs the main looper on, 100 ms at a time, while the save's work runs on its IO threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!condition.getAsBoolean()) throw new AssertionError("the game-save walk-through timed out");
    }

    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Each file under dir, by its path under dir, with its text. */
    static String files(File dir) throws Exception {
        StringBuilder out = new StringBuilder();
        for (File file : PluginUtils.listFiles(dir, true)) {
            if (file.isFile()) {
                out.append(out.length() == 0 ? "" : ", ").append(dir.toPath().relativize(file.toPath()))
                        .append(" = \"").append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).append('"');
            }
        }
        return out.length() == 0 ? "(none)" : out.toString();
    }
}
