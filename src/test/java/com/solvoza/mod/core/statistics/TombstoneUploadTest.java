package com.solvoza.mod.core.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.game.GameApplication;

@RunWith(RobolectricTestRunner.class)
public class TombstoneUploadTest {

    @Test
    @Config(application = CrashedGame.class)
    public void theStartSendsTheGamesTombstoneAndDeletesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The crash log is sent during the start, with no action from the test.
        JSONObject crash = SlsLogTest.await("crash_tombstone");

        assertTrue(crash.getString("traces").startsWith("java.lang.IllegalStateException: boom\n\tat stub.game."));
        assertEquals("android", crash.getString("os"));
        // The delete may finish after the upload is logged, so poll up to 200 rounds of 10 ms.
        for (int i = 0; i < 200 && CrashedGame.file(app, app.getPackageName()).exists(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(!CrashedGame.file(app, app.getPackageName()).exists());
        // The two files differ only in the process name. This one must stay, so only the tombstone
        // of this app's package is sent and removed.
        assertTrue(CrashedGame.file(app, "com.other.game").exists());
    }

    /** A game that crashed in its last session: xCrash left a Java tombstone, and another app's. */
    public static class CrashedGame extends GameApplication {
        static File file(Context context, String process) {
            return new File(context.getFilesDir(), "tombstones/tombstone_00001700000000000000_1.0__" + process + ".java.xcrash");
        }

        @Override
        public void onCreate() {
            try {
                for (String process : new String[]{getPackageName(), "com.other.game"}) {
                    File file = file(this, process);
                    file.getParentFile().mkdirs();
                    // A Java tombstone body. The test reads back the stack trace after "java
                    // stacktrace:".
                    Files.write(file.toPath(), ("*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***\n"
                            + "Tombstone maker: 'xCrash 3.1.0'\nCrash type: 'java'\n"
                            + "pid: 4321, tid: 4321, name: main  >>> " + process + " <<<\n\n"
                            + "java stacktrace:\njava.lang.IllegalStateException: boom\n"
                            + "\tat stub.game.GameActivity.onCreate(GameActivity.java:20)\n\n").getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                // onCreate cannot throw checked exceptions, so failures are wrapped.
                throw new RuntimeException(e);
            }
            // Written before super.onCreate() so both files are in place before the game's own
            // start runs.
            super.onCreate();
        }
    }
}
