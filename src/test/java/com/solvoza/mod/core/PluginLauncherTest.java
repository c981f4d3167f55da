package com.solvoza.mod.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rock.paper.scissors.AppContextHolder;
import rock.paper.scissors.GameConfig;
import stub.game.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class PluginLauncherTest {

    @Test
    public void theStartFillsTheHoldersAndTracksTheGameActivity() {
        // These are filled by the app's start, before any activity exists.
        assertNotNull(AppContextHolder.getApp());
        assertNotNull(AppContextHolder.getPluginSharedPrefs());
        assertNotNull(AppContextHolder.getModUiConfigStore());
        assertNotNull(AppContextHolder.getDialogManager());
        assertSame(GameConfig.INSTANCE, AppContextHolder.getNativeBridge());
        assertEquals(GameActivity.class.getName(), AppContextHolder.getActivityMonitor().gameActivityName);

        // setup drives the activity through create, start and resume.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        // The monitor records the game activity's state by class name.
        assertTrue(AppContextHolder.getActivityMonitor().activityStates.containsKey(GameActivity.class.getName()));
        // The tracker's current record holds this very instance.
        assertSame(activity, AppContextHolder.getActivityTracker().currentRecord.activity);
    }
}
