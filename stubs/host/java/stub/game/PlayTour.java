package stub.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.FloatingIconDialog;

/**
 * README's start command: the stand-in game under Robolectric, with the plug-in started as the
 * game starts it. It walks through what a player sees and writes a PNG of the screen to target/
 * at each step, printing what it did.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class PlayTour {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PlayTour.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity and every plug-in dialog over it at its window position. */
    static void screenshot(Activity activity, String name, String what) throws IOException {
        idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Object item : AppContextHolder.getDialogManager().items) {
            Dialog dialog = (Dialog) item;
            if (!dialog.isShowing() || dialog.getWindow() == null) continue;
            View view = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            canvas.save();
            // Like the window manager, keep each window on the screen.
            canvas.translate(Math.min(attributes.x, root.getWidth() - view.getWidth()),
                    Math.min(attributes.y, root.getHeight() - view.getHeight()));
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

    static Object first(Class<?> type) {
        for (Object dialog : AppContextHolder.getDialogManager().items) {
            if (type.isInstance(dialog)) return dialog;
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " is shown");
    }

    static void touch(Dialog dialog, int action, float x, float y) {
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    @Test
    public void tour() throws Exception {
        System.out.println("The game started the plug-in: native game id "
                + com.solvoza.mod.core.PluginCoreBridge.getGameId() + ", main activity "
                + AppContextHolder.getPluginUILauncher().ignoredActivityName);
        ActivityController<GameActivity> first = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = first.get();
        screenshot(game, "01-game", "the game's activity with the plug-in's floating icons");

        FloatingIconDialog icon = (FloatingIconDialog) first(FloatingIconDialog.class);
        touch(icon, MotionEvent.ACTION_DOWN, 20, 420);
        touch(icon, MotionEvent.ACTION_MOVE, 900, 200);
        touch(icon, MotionEvent.ACTION_UP, 900, 200);
        screenshot(game, "02-drag", "the command icon dragged up and right; it snaps to the right edge, saved at "
                + icon.prefs.preferences.getAll());

        first.pause().stop().destroy();
        GameActivity restarted = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        FloatingIconDialog restored = (FloatingIconDialog) first(FloatingIconDialog.class);
        screenshot(restarted, "03-restored", "the game's activity started again: the command icon is back at x="
                + restored.getWindow().getAttributes().x + " y=" + restored.getWindow().getAttributes().y);

        SaveTour.walk();
    }
}
