package rock.paper.scissors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvoza.mod.R;
import com.solvoza.mod.core.statistics.SlsLogTest;
import com.solvoza.mod.utils.ConfigUtils;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.game.GameActivity;
import stub.gamecenter.GameCenterProvider;
import stub.server.CertificationServer;

/** The real-name check over the game's activity, through the plug-in's start and the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /** Friday 2 January 2026, 20:30: inside the minors' play window. */
    private static final Clock FRIDAY_EVENING = Clock.fixed(
            LocalDateTime.of(2026, 1, 2, 20, 30).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());

    /**
     * Assigned by every test; stopServer closes it.
     */
    private CertificationServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The game starts with the servers up; the game center is not installed, so the form comes up. */
    private CertificationDialog startGame(Clock clock) throws Exception {
        server = new CertificationServer(clock);
        // Points the plug-in's API calls at this server. Cleared after each test so the address
        // does not carry over in the shared JVM.
        System.setProperty("plugin.api.base", server.url());
        // The start syncs the server time once per process; this game's start does it again.
        LaunchReporterHolder.loaded = false;
        // Static state survives between tests in one process. Without this reset, the SDK set up
        // by an earlier test would skip this start's setup.
        CertificationSdkState.initialized = false;
        // Without this reset, an earlier test's click time could affect this test's first tap.
        CertificationDialog.lastClickTime = 0;
        Robolectric.buildActivity(GameActivity.class).setup();
        // The form comes up asynchronously after the start.
        waitFor(() -> shown(CertificationDialog.class) != null);
        return shown(CertificationDialog.class);
    }

    /** The plug-in's floating icons are dialogs too, so the one looked for need not be the latest. */
    private static <T extends Dialog> T shown(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    private static void submit(CertificationDialog form, String name, String id) {
        form.nameInput.setText(name);
        form.idInput.setText(id);
        form.findViewById(R.id.tv_submit_text).performClick();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @After
    public void stopServer() {
        System.clearProperty("plugin.api.base");
        // Runs after the property is cleared, so a failing close still leaves no address behind.
        server.close();
    }

    @Test
    public void anAdultPassesAndTheFlagIsSet() throws Exception {
        CertificationDialog form = startGame(Clock.systemDefaultZone());
        assertFalse(ConfigUtils.isCertificationVerified(app));

        // The server is expected to accept this name and number as an adult's.
        submit(form, "张三", "110101199001011237");

        waitFor(() -> shown(VerifiedSuccessDialog.class) != null);
        // On success the form closes, and the flag is set without any further tap.
        assertFalse(form.isShowing());
        assertTrue(ConfigUtils.isCertificationVerified(app));
    }

    @Test
    public void aMinorInThePlayWindowIsToldPlayIsAllowedAndMayEnter() throws Exception {
        CertificationDialog form = startGame(FRIDAY_EVENING);

        // The server is expected to treat this number as a minor's.
        submit(form, "李四", "110101201501011233");

        waitFor(() -> shown(MinorPromptDialog.class) != null);
        MinorPromptDialog notice = shown(MinorPromptDialog.class);
        assertTrue(notice.contentText.getText().toString().contains("当前时间段可进行游玩"));
        // For a minor, the flag is held back until the notice is confirmed.
        assertFalse(ConfigUtils.isCertificationVerified(app));

        notice.confirmButton.performClick();

        assertFalse(notice.isShowing());
        assertTrue(ConfigUtils.isCertificationVerified(app));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        CertificationDialog form = startGame(Clock.systemDefaultZone());

        submit(form, "", "110101199001011237");

        // The empty name is refused on the spot with a toast, before any request, so no wait is
        // needed.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        assertFalse(ConfigUtils.isCertificationVerified(app));
    }

    @Test
    public void aServerErrorIsShownAndTheGameDoesNotPass() throws Exception {
        CertificationDialog form = startGame(Clock.systemDefaultZone());

        // Differs from the adult's number only in its last digit. The server rejects it.
        submit(form, "张三", "110101199001011238");

        waitFor(() -> "身份信息校验失败，请检查姓名和身份证号".equals(ShadowToast.getTextOfLatestToast()));
        // Both must hold: the form stays up and no success dialog appears.
        assertTrue(form.isShowing() && shown(VerifiedSuccessDialog.class) == null);
        assertFalse(ConfigUtils.isCertificationVerified(app));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAdultCertifiedInTheGameCenterPassesByQuickCertification() throws Exception {
        PackageInfo gameCenter = new PackageInfo();
        gameCenter.packageName = "com.gh.gamecenter";
        gameCenter.versionCode = 534;
        gameCenter.applicationInfo = new ApplicationInfo();
        gameCenter.applicationInfo.packageName = gameCenter.packageName;
        gameCenter.applicationInfo.enabled = true;
        // With the game center installed and enabled, the quick prompt is offered instead of the
        // form.
        shadowOf(app.getPackageManager()).installPackage(gameCenter);
        GameCenterProvider.certified = true;
        GameCenterProvider.adult = true;
        // The provider answers the plug-in's queries as a certified adult.
        Robolectric.setupContentProvider(GameCenterProvider.class, GameCenterProvider.AUTHORITY);
        server = new CertificationServer(Clock.systemDefaultZone());
        System.setProperty("plugin.api.base", server.url());
        // The start syncs the server time once per process; this game's start does it again.
        LaunchReporterHolder.loaded = false;
        CertificationSdkState.initialized = false;
        // Unlike startGame, this waits for the quick prompt, not the form.
        Robolectric.buildActivity(GameActivity.class).setup();
        waitFor(() -> shown(FastCertificationPromptDialog.class) != null);
        assertFalse(ConfigUtils.isCertificationVerified(app));

        FastCertificationPromptDialog prompt = shown(FastCertificationPromptDialog.class);
        // Relies on the message being the first child of the button's parent.
        TextView message = (TextView) ((ViewGroup) prompt.confirmButton.getParent()).getChildAt(0);
        // Measured with real text (native graphics): the whole message shows, none of its lines cut.
        assertTrue(message.getLayout().getHeight() <= message.getHeight());
        prompt.confirmButton.performClick();
        assertEquals("快速实名", SlsLogTest.await("click_fast_verification_popup").getString("name"));

        waitFor(() -> shown(VerifiedSuccessDialog.class) != null);
        // The success dialog shown after quick certification uses its wide layout.
        assertTrue(shown(VerifiedSuccessDialog.class).wideLayout);
        assertTrue(ConfigUtils.isCertificationVerified(app));
    }
}
