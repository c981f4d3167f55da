package rock.paper.scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.game.GameActivity;
import stub.nativelib.ShadowPluginNativeBridge;

@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @After
    public void restoreNativeConfig() {
        // The native config is static in the shadow. Null restores the default, so later tests
        // don't see this test's version or status.
        ShadowPluginNativeBridge.use(null);
    }

    /** The game (1.0.0) comes up with native pkgVersion and the update's status; returns the prompt, if any. */
    private static UpdatePromptDialog start(String pkgVersion, String status) throws Exception {
        // This is a copy made through its text, so the edits below leave the default config
        // untouched.
        JSONObject config = new JSONObject(ShadowPluginNativeBridge.config().toString());
        config.put("pkgVersion", pkgVersion);
        config.getJSONObject("modUiConfig").getJSONObject("updateConfig").put("status", status);
        ShadowPluginNativeBridge.use(config);
        Robolectric.buildActivity(GameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (Object dialog : AppContextHolder.getDialogManager().items) {
            if (dialog instanceof UpdatePromptDialog) return (UpdatePromptDialog) dialog;
        }
        return null;
    }

    @Test
    public void aNewerVersionPrompts() throws Exception {
        // "1.1.0" is newer than the "1.0.0" the game reports, so a prompt is expected.
        UpdatePromptDialog prompt = start("1.1.0", "hot");
        assertTrue(prompt.isShowing());
        assertEquals(prompt.config.getContent(), prompt.views.messageText.getText().toString());
    }

    @Test
    public void theSameVersionDoesNotPrompt() throws Exception {
        // start() returns null when no prompt was created. Equal versions must not prompt.
        assertNull(start("1.0.0", "hot"));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        UpdatePromptDialog prompt = start("1.1.0", "strong");
        // With status "strong", neither back nor cancel closes the prompt. Cancel finishes the
        // game instead.
        prompt.onBackPressed();
        prompt.views.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isShowing());
        assertTrue(prompt.host.activity.isFinishing());
    }

    @Test
    public void aTapOpensTheLinkOrTheGameCentersPage() throws Exception {
        UpdatePromptDialog prompt = start("1.1.0", "hot");
        prompt.views.updateButton.performClick();
        Intent opened = shadowOf(prompt.host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(prompt.config.getLink(), opened.getDataString());
        assertFalse(prompt.isShowing());

        // Once a package with this name is installed and enabled, the same button opens a
        // different URI instead of the configured link.
        PackageInfo gameCenter = new PackageInfo();
        gameCenter.packageName = "com.gh.gamecenter";
        gameCenter.applicationInfo = new ApplicationInfo();
        gameCenter.applicationInfo.packageName = "com.gh.gamecenter";
        gameCenter.applicationInfo.enabled = true;
        shadowOf(prompt.getContext().getPackageManager()).installPackage(gameCenter);
        prompt.views.updateButton.performClick();
        assertEquals("ghzhushou://game/download/game-1001.apk",
                shadowOf(prompt.host.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void notHintingAgainSilencesAHotUpdate() throws Exception {
        UpdatePromptDialog prompt = start("1.1.0", "hot");
        ((CheckBox) prompt.views.checkBoxHolder.getCheckBox()).setChecked(true);
        prompt.views.cancelButton.performClick();
        assertFalse(prompt.isShowing());
        // Checking the box and then cancelling turns the hint off in the prompt's config.
        assertFalse(prompt.config.shouldShowHint());
    }
}
