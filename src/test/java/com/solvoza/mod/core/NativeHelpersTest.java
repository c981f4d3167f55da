package com.solvoza.mod.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import com.solvoza.mod.core.pluginnative.PluginNativeBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.GameConfig;
import rock.paper.scissors.ObbAssetCopier;
import rock.paper.scissors.ObbPrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class NativeHelpersTest {

    @Test
    public void theStartCopiesTheObbAssetsOnceAndAgainOnlyWhenOneIsMissing() throws Exception {
        File obbDir = AppContextHolder.getBaseContext().getObbDir();
        File main = new File(obbDir, "main.1.com.solvoza.mod.obb");
        File patch = new File(obbDir, "patch.1.com.solvoza.mod.obb");
        // the start copies on an IO thread, then saves the plug-in file's time
        long saved = new File(AppContextHolder.getBaseContext().getPackageCodePath()).lastModified();
        // Polls up to 500 × 10 ms = 5 s. Lengths 40 and 41 are the main and patch asset texts,
        // including their newline.
        for (int i = 0; i < 500 && (main.length() != 40 || patch.length() != 41
                || ObbPrefsHolder.prefs.getLong("lastModified", -1) != saved); i++) Thread.sleep(10);
        assertEquals("stand-in OBB data of the plug-in (main)\n", Files.readString(main.toPath()));

        // An old time that stays unchanged shows the copy left an existing file alone.
        main.setLastModified(1000);
        copyObbAssets();
        assertEquals(1000, main.lastModified());

        // With one file missing, the copy runs again and restores it.
        patch.delete();
        copyObbAssets();
        assertEquals("stand-in OBB data of the plug-in (patch)\n", Files.readString(patch.toPath()));
    }

    private static void copyObbAssets() throws InterruptedException {
        // runBlocking passes the suspend call its continuation as completion.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> new ObbAssetCopier().copyObbAssets(completion));
    }

    @Test
    public void showToastFromAWorkerThreadShowsOnTheMainThread() throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                // Must not throw on a thread without a Looper.
                PluginNativeBridge.showToast("from native", Toast.LENGTH_SHORT);
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        worker.start();
        worker.join();
        assertNull(failure.get());
        // Nothing is shown yet: the toast is posted to the main thread.
        assertNull(ShadowToast.getLatestToast());

        // Running the main looper delivers the posted toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from native", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getOriActivityNameExpandsALeadingDot() {
        String before = GameConfig._oriActivityName;
        // A leading dot is expanded with the package name.
        GameConfig._oriActivityName = ".GameActivity";
        try {
            assertEquals("com.solvoza.mod.GameActivity", PluginCoreBridge.getOriActivityName());
        } finally {
            // Restored so later tests see the original name.
            GameConfig._oriActivityName = before;
        }
    }
}
