package stub.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevel.ads.AdsRequire;
import com.solvoza.mod.R;
import com.solvoza.mod.core.PluginCoreBridge;
import com.solvoza.mod.core.db.AppDatabase;
import com.solvoza.mod.core.moduiconfig.ModUiConfig;
import com.solvoza.mod.core.pluginnative.PluginNativeBridge;
import com.solvoza.mod.dialog.instruction.InstructionItem;
import com.solvoza.mod.dialog.playermod.PlayerModDialog;
import com.solvoza.mod.utils.ConfigUtils;

import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.CertificationDialog;
import rock.paper.scissors.FloatingIconDialog;
import rock.paper.scissors.CertificationSdkState;
import rock.paper.scissors.LaunchReporterHolder;
import rock.paper.scissors.HostContext;
import rock.paper.scissors.InstructionDialog;
import rock.paper.scissors.ItemHolder;
import rock.paper.scissors.MinorPromptDialog;
import rock.paper.scissors.UpdatePromptDialog;
import rock.paper.scissors.ModMenuDialog;
import rock.paper.scissors.MenuIconDialog;
import rock.paper.scissors.SeekBarRowView;
import rock.paper.scissors.SwitchRowView;
import rock.paper.scissors.VerifiedSuccessDialog;
import rock.paper.scissors.MenuRowViewHolder;
import rock.paper.scissors.ViewHost;
import stub.ads.AdService;
import stub.nativelib.ShadowPluginNativeBridge;
import stub.server.CertificationServer;
import stub.server.PlayerModServer;

/**
 * README's start command: the stand-in game under Robolectric, with the plug-in started as the
 * game starts it and the stand-in servers on this machine. It plays as a user would, prints each
 * step and writes a PNG of the screen to target/tour/ at each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTour {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PlayTour.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.out.println(result.wasSuccessful() ? "tour done" : "tour FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for " + what);
    }

    static <T> T onIo(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Draws the activity and every plug-in dialog over it at its window position. */
    static void screenshot(Activity activity, String name, String what) throws IOException {
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            View view = dialog.getWindow().getDecorView();
            if (view.getWidth() == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            boolean positioned = (attributes.gravity & android.view.Gravity.START) != 0 && attributes.gravity != android.view.Gravity.CENTER;
            int x = positioned ? attributes.x : (root.getWidth() - view.getWidth()) / 2;
            int y = positioned ? attributes.y : (root.getHeight() - view.getHeight()) / 2;
            canvas.save();
            // Like the window manager, keep each window on the screen.
            canvas.translate(Math.max(0, Math.min(x, root.getWidth() - view.getWidth())),
                    Math.max(0, Math.min(y, root.getHeight() - view.getHeight())));
            view.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/tour", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[" + name + "] " + what + " -> " + out.getPath());
    }

    static <T> T first(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    static void touch(Dialog dialog, int action, float x, float y) {
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    static void tap(Dialog dialog) {
        touch(dialog, MotionEvent.ACTION_DOWN, 5, 5);
        touch(dialog, MotionEvent.ACTION_UP, 5, 5);
    }

    static void tapView(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** The game starts with the stand-in servers up and this machine's address as the setting. */
    static CertificationServer serversUp(Clock clock) throws IOException {
        CertificationServer server = new CertificationServer(clock);
        System.setProperty("plugin.api.base", server.url());
        // The start syncs the server time once per process; this game's start does it again.
        LaunchReporterHolder.loaded = false;
        CertificationSdkState.initialized = false;
        return server;
    }

    static void certify(String name, String id) {
        CertificationDialog form = first(CertificationDialog.class);
        CertificationDialog.lastClickTime = 0;
        form.nameInput.setText(name);
        form.idInput.setText(id);
        form.findViewById(R.id.tv_submit_text).performClick();
        idle();
    }

    @Test
    public void a_playTheGame() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager sensors = shadowOf((SensorManager) AppContextHolder.getApp().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        CertificationServer certificationServer = serversUp(Clock.systemDefaultZone());
        PlayerModServer modServer = PlayerModServer.start();
        ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = first.get();
        waitFor("the config", () -> AppContextHolder.getModUiConfigStore().configState.getValue() != null);

        System.out.println("== The game started the plug-in; native helpers and the native config read:");
        System.out.println("  gameId=" + PluginCoreBridge.getGameId() + " gdpr=" + PluginCoreBridge.getGdpr()
                + " adviceAge=" + PluginCoreBridge.getAdviceAge() + " oriActivityName=" + PluginCoreBridge.getOriActivityName());
        System.out.println("  packageName=" + PluginNativeBridge.getPackageName() + " versionCode=" + PluginNativeBridge.getVersionCode()
                + " dataDir=" + PluginNativeBridge.getDataDir() + " obbDir=" + PluginNativeBridge.getObbDir()
                + " pluginSource=" + PluginNativeBridge.getPluginSource()
                + " outer class=" + PluginNativeBridge.getOuterClz("stub.game.GameActivity"));
        ModUiConfig config = (ModUiConfig) AppContextHolder.getModUiConfigStore().configState.getValue();
        System.out.println("== The menu config from native: main menu \"" + config.mainMenu.title + "\" with "
                + config.mainMenu.items.size() + " items, isHiddenMenu=" + config.isHiddenMenu);
        for (Object item : config.mainMenu.items) System.out.println("  " + item);
        for (ModUiConfig.Menu menu : config.subMenus) {
            System.out.println("  sub-menu \"" + menu.code + "\" \"" + menu.title + "\" with " + menu.items.size() + " items");
        }
        waitFor("the OBB copy", () -> new File(PluginNativeBridge.getObbDir()).list() != null
                && new File(PluginNativeBridge.getObbDir()).list().length == 2);
        System.out.println("== OBB assets copied to the game's OBB folder: " + List.of(new File(PluginNativeBridge.getObbDir()).list()));

        waitFor("the certification form", () -> first(CertificationDialog.class) != null);
        screenshot(game, "01-certification", "real-name certification comes up before play");
        certify("张三", "110101199001011237");
        waitFor("the verified screen", () -> first(VerifiedSuccessDialog.class) != null);
        screenshot(game, "02-certified", "an adult's ID passes; is_certification_verified="
                + ConfigUtils.isCertificationVerified(game));
        first(VerifiedSuccessDialog.class).dismiss();
        screenshot(game, "03-game", "the game's activity with the plug-in's floating icons");

        FloatingIconDialog icon = first(FloatingIconDialog.class);
        touch(icon, MotionEvent.ACTION_DOWN, 20, 420);
        touch(icon, MotionEvent.ACTION_MOVE, 900, 200);
        touch(icon, MotionEvent.ACTION_UP, 900, 200);
        screenshot(game, "04-drag", "the command icon dragged up and right; it snaps to the right edge, saved at "
                + icon.prefs.preferences.getAll());
        first.pause().stop().destroy();
        idle();
        ActivityController<GameActivity> second = Robolectric.buildActivity(GameActivity.class).setup();
        game = second.get();
        idle();
        FloatingIconDialog restored = null;
        for (Object dialog : AppContextHolder.getDialogManager().items) {
            if (dialog instanceof FloatingIconDialog) restored = (FloatingIconDialog) dialog;
        }
        screenshot(game, "05-restored", "the game's activity started again: the command icon is back at x="
                + restored.getWindow().getAttributes().x + " y=" + restored.getWindow().getAttributes().y);

        ShadowPluginNativeBridge.received.clear();
        tap(first(MenuIconDialog.class));
        ModMenuDialog menu = first(ModMenuDialog.class);
        screenshot(game, "06-menu", "a tap on the menu icon opens the mod menu");
        RecyclerView rows = ((ViewHost) menu.getBinding()).content;
        for (int i = 0; i < menu.adapter.getItemCount(); i++) {
            MenuRowViewHolder shown = (MenuRowViewHolder) rows.findViewHolderForAdapterPosition(i);
            if (shown == null) continue;
            Object row = shown.holder;
            if (row instanceof SwitchRowView) ((SwitchRowView) row).switchView.performClick();
            if (row instanceof SeekBarRowView) {
                SeekBar bar = ((SeekBarRowView) row).seekBar;
                SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
                listener.onStartTrackingTouch(bar);
                bar.setProgress(bar.getProgress() + 1);
                listener.onStopTrackingTouch(bar);
            }
            idle();
        }
        screenshot(game, "07-menu-after", "the switch flipped and the seek bar moved");
        System.out.println("== What native received:");
        for (String message : ShadowPluginNativeBridge.received) System.out.println("  " + message);
        menu.dismiss();
        idle();

        tap(first(FloatingIconDialog.class));
        InstructionDialog commands = first(InstructionDialog.class);
        screenshot(game, "08-commands", "a tap on the command icon opens the list of " + commands.adapter.getItemCount() + " commands");
        commands.binding.searchButton.performClick();
        idle();
        commands.binding.searchInput.setText("boss");
        idle();
        screenshot(game, "09-commands-boss", "the search \"boss\" keeps " + commands.adapter.getItemCount() + " of them");
        commands.binding.commandList.measure(0, 0);
        commands.binding.commandList.layout(0, 0, 1000, 2000);
        ((ItemHolder) commands.binding.commandList.findViewHolderForAdapterPosition(0)).views.clickArea.performClick();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("== A tap on \"" + ((InstructionItem) commands.adapter.items.get(0)).name
                + "\" copied: " + clipboard.getPrimaryClip().getItemAt(0).getText());
        commands.dismiss();
        idle();

        PlayerModDialog mods = new PlayerModDialog(new HostContext(game), PluginCoreBridge.getGameId());
        mods.show();
        waitFor("the player-mod list", () -> mods.getRows().size() > 1);
        screenshot(game, "10-player-mods", "the player-mod dialog lists the categories and mods from the mod service");
        RecyclerView modList = findList(mods.getWindow().getDecorView());
        modList.measure(0, 0);
        modList.layout(0, 0, 1000, 2000);
        modList.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the download", () -> mods.subtitle((com.solvoza.mod.core.playermod.PlayerModService.Mod) mods.getRows().get(1)).startsWith("已安装"));
        screenshot(game, "11-player-mod-installed", "the first mod is downloaded, unzipped and installed");
        System.out.println("== Player mod files and the database row:");
        for (Object file : onIo(() -> AppDatabase.instance.getFileInfoDao().queryPlayerModFilesById(
                ((com.solvoza.mod.core.playermod.PlayerModService.Mod) mods.getRows().get(1)).getId()))) {
            System.out.println("  " + file);
        }
        System.out.println("  " + onIo(() -> AppDatabase.instance.getDownloadDao().getAll()));
        mods.dismiss();
        idle();

        File logs = new File(game.getFilesDir(), "sls");
        System.out.println("== Statistics logs recorded during the run (" + logs + "):");
        File[] logFiles = logs.listFiles();
        if (logFiles != null) {
            for (File file : logFiles) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) System.out.println("  " + line);
            }
        }

        AdsRequire.CCC(3);
        AdsRequire.report_broker(3);
        idle();
        System.out.println("== Native asked for an ad and reported it; the ad service stand-in got: " + AdService.calls);

        screenshot(game, "12-menu-closed", "since the menu was closed, its icon is away");
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        Thread.sleep(80);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{30, 0, 9.8f}).build());
        screenshot(game, "13-shaken", "a shake brings the menu icon back");

        modServer.close();
        certificationServer.close();
        System.clearProperty("plugin.api.base");
    }

    @Test
    public void b_aMinorPlays() throws Exception {
        Clock fridayEvening = Clock.fixed(LocalDateTime.of(2026, 1, 2, 20, 30).atZone(ZoneId.systemDefault()).toInstant(),
                ZoneId.systemDefault());
        CertificationServer server = serversUp(fridayEvening);
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        waitFor("the certification form", () -> first(CertificationDialog.class) != null);
        certify("李四", "110101201501011233");
        waitFor("the minor's notice", () -> first(MinorPromptDialog.class) != null);
        screenshot(game, "14-minor", "a minor's ID on a Friday at 20:30 (server time): "
                + first(MinorPromptDialog.class).contentText.getText());
        server.close();
        System.clearProperty("plugin.api.base");
    }

    @Test
    public void c_aNewerVersionIsConfigured() throws Exception {
        JSONObject config = new JSONObject(ShadowPluginNativeBridge.config().toString());
        config.put("pkgVersion", "1.1.0");
        ShadowPluginNativeBridge.use(config);
        CertificationServer server = serversUp(Clock.systemDefaultZone());
        try {
            GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
            waitFor("the certification form", () -> first(CertificationDialog.class) != null);
            certify("张三", "110101199001011237");
            waitFor("the verified screen", () -> first(VerifiedSuccessDialog.class) != null);
            first(VerifiedSuccessDialog.class).dismiss();
            waitFor("the update prompt", () -> first(UpdatePromptDialog.class) != null);
            UpdatePromptDialog prompt = first(UpdatePromptDialog.class);
            screenshot(game, "15-update", "native pkgVersion 1.1.0 over the game's 1.0.0: the update prompt ("
                    + prompt.config.getStatus() + "), 立即更新 opens " + prompt.config.getLink());
        } finally {
            ShadowPluginNativeBridge.use(null);
            server.close();
            System.clearProperty("plugin.api.base");
        }
    }

    @Test
    public void d_saveAndLoad() throws Exception {
        CertificationServer server = serversUp(Clock.systemDefaultZone());
        try {
            SaveTour.walk();
        } finally {
            server.close();
            System.clearProperty("plugin.api.base");
        }
    }

    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
