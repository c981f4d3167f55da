package com.solvoza.mod.core.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import rock.paper.scissors.LogEntry;

@RunWith(RobolectricTestRunner.class)
public class SlsLogTest {

    /** The last log of this event that the SLS stand-in kept, or null. */
    public static JSONObject logged(String event) throws Exception {
        // One JSON object per line; a missing file means nothing was logged yet, so the result
        // stays null.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sls/plugin-statistics-ghzs_sdk.jsonl");
        JSONObject found = null;
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath())) {
                JSONObject log = new JSONObject(line);
                // Later lines replace earlier matches, so the newest log of the event wins.
                if (event.equals(log.optString("event"))) found = log;
            }
        }
        return found;
    }

    public static JSONObject await(String event) throws Exception {
        // Up to 500 rounds of 10 ms, about 5 seconds. The main looper is drained each round
        // because the logger may post its work there.
        for (int i = 0; i < 500 && logged(event) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no " + event, logged(event) != null);
        return logged(event);
    }

    @Test
    public void theStartRecordsGameLaunchWithTheDeviceFields() throws Exception {
        JSONObject launch = await("game_launch");

        assertEquals("android", launch.getString("os"));
        assertEquals(Build.MODEL, launch.getString("model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), launch.getString("android_sdk"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), launch.getString("game_package"));
        // 32 lowercase hex digits, with no dashes.
        assertTrue(launch.getString("uuid").matches("[0-9a-f]{32}"));
        assertEquals("game-1001", launch.getString("game_id"));
        assertEquals("显示", await("local_mod_menu_status_config").getString("menu_status"));
    }

    @Test
    public void aMenuEventRecordsItsFields() throws Exception {
        await("game_launch");
        SlsLog.INSTANCE.report(new LogEntry("God mode", "开启"));

        JSONObject click = await("local_mod_menu_func_click");
        assertEquals("God mode", click.getString("func_name"));
        assertEquals("开启", click.getString("name"));
        assertEquals("android", click.getString("os"));
    }

    @Test
    public void theHeartbeatIsSentEveryHalfHour() throws Exception {
        await("game_launch");
        // 1799 seconds is one short of the 1800-second interval, so no heartbeat may exist yet.
        // The sleep lets any write already under way land before the check.
        ShadowLooper.idleMainLooper(1799, TimeUnit.SECONDS);
        Thread.sleep(200);
        assertEquals(null, logged("local_mod_visible"));

        // This last second crosses the 1800 mark and must bring the first heartbeat.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1800", await("local_mod_visible").getString("interval"));
    }
}
