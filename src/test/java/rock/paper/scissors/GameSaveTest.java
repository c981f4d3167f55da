package rock.paper.scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.solvoza.mod.core.PluginLauncher;
import com.solvoza.mod.core.moduiconfig.ModUiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class GameSaveTest {

    // An sdcard rule for *.sav under Game/ (recursive) and a data rule for *.dat directly in saves/.
    private final ModUiConfig.GameSaveItem item = new ModUiConfig.GameSaveItem(9, "gameSave", 0, 1, "Slot 1", "Save", "Load",
            Arrays.asList(new ModUiConfig.GameSaveItem.Rule(true, true, "Game", ".*\\.sav"),
                    new ModUiConfig.GameSaveItem.Rule(false, false, "saves", ".*\\.dat")), true);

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
        for (File f : new File[]{sav, dat, txt, deep}) write(f, "saved");

        assertEquals(true, run(new GameSaveCopier(item, null)));
        for (File f : new File[]{sav, dat, txt, deep}) write(f, "changed");
        assertEquals(true, run(new GameSaveSuspend(item, null)));
        assertEquals(true, run(new GameSaveConfigSuspend(item, null)));

        // the restart: the game starts the plug-in again
        PluginLauncher.start((Application) AppContextHolder.getApp(), AppContextHolder.pluginSource);

        assertEquals("saved", read(sav));
        assertEquals("saved", read(dat));
        assertEquals("changed", read(txt));
        assertEquals("changed", read(deep));
        assertFalse(AppContextHolder.getPluginSharedPres().getBoolean("gamesaveLoadEnable", true));
    }

    @Test
    public void loadingAnEmptySlotChangesNothing() throws Exception {
        File data = AppContextHolder.getBaseContext().getDataDir();
        File dat = new File(data, "saves/slot.dat");
        write(dat, "current");

        assertEquals(false, run(new GameSaveSuspend(item, null)));
        run(new SaveMigrationTask(item, null));

        assertEquals("current", read(dat));
        assertTrue(FontProvider.listFiles(ConfigFileHolder.getModDataDir(), true).isEmpty());
    }
}
