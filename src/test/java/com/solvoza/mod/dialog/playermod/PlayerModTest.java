package com.solvoza.mod.dialog.playermod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.solvoza.mod.core.db.AppDatabase;
import com.solvoza.mod.core.playermod.PlayerModService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.DownloadTaskKt;
import rock.paper.scissors.HostContext;
import rock.paper.scissors.PlayerModDownloads;
import rock.paper.scissors.PlanState;
import rock.paper.scissors.PlayerModDownloadEntity;
import rock.paper.scissors.PlayerModFileInfoEntity;
import stub.game.GameActivity;
import stub.game.GameApplication;
import stub.server.PlayerModServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerModTest {
    /**
     * A fresh server per test, closed after each one.
     */
    private PlayerModServer server;

    @Before
    public void startServer() throws Exception {
        server = PlayerModServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void aModTappedInTheDialogLandsUnzippedUnderThePackageFolderAndIsRecorded() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        PlayerModDialog dialog = new PlayerModDialog(new HostContext(activity), "game-1001");
        dialog.show();
        // The dialog fills in its rows asynchronously. Row 1 is cast to a Mod below, so it must be
        // one.
        waitFor(() -> dialog.getRows().size() == 6);
        RecyclerView list = findList(dialog.getWindow().getDecorView());
        // The dialog is never laid out on its own here. Without measure and layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        String id = "game-1001-c1-m1";
        // The row's subtitle changes once the download and unzip are done.
        waitFor(() -> dialog.subtitle((PlayerModService.Mod) dialog.getRows().get(1)).startsWith("已安装"));
        File readme = new File(activity.getExternalFilesDir(null), activity.getPackageName() + "/mods/" + id + "/readme.txt");
        assertTrue(new String(Files.readAllBytes(readme.toPath())).startsWith("player mod " + id));
        PlayerModDownloadEntity row = onIo(() -> AppDatabase.instance.getDownloadDao().getAll()).get(0);
        assertEquals(id, row.id);
        assertTrue(row.isUncompressed);
        assertEquals(PlanState.INSTALLED, row.planState);
        // The recorded size is the sum of the two extracted files, which match the two file-info
        // rows.
        assertEquals(readme.length() + new File(readme.getParentFile(), "mod.json").length(), row.totalUncompressedSize);
        List<PlayerModFileInfoEntity> files = onIo(() -> AppDatabase.instance.getFileInfoDao().queryPlayerModFilesById(id));
        assertEquals(2, files.size());
        // The downloaded archive is removed once unzipped.
        assertFalse(PlayerModDownloads.getModFile(id).exists());
    }

    @Test
    public void aDownloadThatIsNoZipLeavesNoRecordAndNoFile() throws Exception {
        // The server's category list stands for a mod file: it downloads, then fails to unzip.
        PlayerModService.Mod mod = new PlayerModService.Mod("bad-1", "bad", "c", "c", "1.0",
                server.baseUrl() + "playermod/categories?game_id=bad", 1, "", "", new PlayerModService.Mod.Time(1));
        // runBlocking returns when the download coroutine ends. The cache entry may be dropped
        // later, hence the wait.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> DownloadTaskKt.download(mod, c));
        waitFor(() -> !PlayerModDownloads.cache.containsKey("bad-1"));

        // A failed unzip leaves neither a database row nor the downloaded file.
        assertTrue(onIo(() -> AppDatabase.instance.getDownloadDao().getAll()).isEmpty());
        assertFalse(PlayerModDownloads.getModFile("bad-1").exists());
    }

    @Test
    @Config(application = PendingApp.class)
    public void aModLeftToUnzipIsFinishedByTheStart() throws Exception {
        // Nothing is driven by the test. The start alone must bring the pending row to INSTALLED.
        waitFor(() -> onIo(() -> AppDatabase.instance.getDownloadDao().getAll().get(0).planState) == PlanState.INSTALLED);

        File dir = new File(AppContextHolder.getApp().getExternalFilesDir(null), AppContextHolder.getApp().getPackageName() + "/mods/" + PendingApp.ID);
        assertTrue(new File(dir, "mod.json").exists());
        assertTrue(new File(dir, "readme.txt").exists());
    }

    /** A game whose last session stopped after a download, before its unzip. */
    public static class PendingApp extends GameApplication {
        static final String ID = "game-1001-c2-m2";

        @Override
        public void onCreate() {
            try {
                // The archive sits where a finished download is kept: PlayerMods/<id> under the
                // files dir.
                File zip = new File(getFilesDir(), "PlayerMods/" + ID);
                zip.getParentFile().mkdirs();
                Files.write(zip.toPath(), PlayerModServer.zipOf(ID));
                // A separate database instance, opened before super.onCreate() so the row exists
                // when the start runs.
                AppDatabase db = Room.databaseBuilder(this, AppDatabase.class, AppDatabase.NAME).build();
                onIo(() -> {
                    // PlanState.UNCOMPRESS marks a download still waiting for its unzip.
                    db.getDownloadDao().insert(new PlayerModDownloadEntity(ID, "m", "c", "c", "1.0", "u", "", false,
                            PlanState.UNCOMPRESS, 0, 1, 2));
                    // Closed so only the app's own instance stays open afterward.
                    db.close();
                    return null;
                });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView found, or null if the tree has none.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs the work on another thread and blocks for its result. Under Robolectric the test thread
     * is the main thread, where Room refuses queries. A failure comes back wrapped by get().
     */
    static <T> T onIo(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * 20-second deadline. The main looper is drained each round because results are posted there.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
