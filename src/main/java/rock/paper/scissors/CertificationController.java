package rock.paper.scissors;

import android.content.Context;
import android.widget.Toast;

import com.solvoza.mod.utils.ConfigUtils;

/**
 * Shows the certification screens over the game's activity and lets the player through once
 * certified: an adult passes here, a minor passes through the notice's enter button.
 */
public final class CertificationController {
    public final Context context;
    /** Set when the player has been let through; no prompt is shown after that. */
    public boolean dismissed;
    public MinorPromptDialog dialog;
    public FastCertificationPromptDialog fastCertificationPrompt;
    public CertificationDialog certificationDialog;

    public CertificationController(Context context) {
        this.context = context;
    }

    /** An adult passes; a certification just made is confirmed on screen. */
    public final void onAdult(CertificationSource source) {
        // Recorded in the app's config as well as in dismissed.
        ConfigUtils.setConfigFlag(context.getApplicationContext(), "is_certification_verified");
        dismissed = true;
        if (certificationDialog != null && certificationDialog.isShowing()) {
            certificationDialog.dismiss();
        }
        // A state read from cache is not announced again. A network result shows the dialog with
        // false, the fast paths with true.
        if (source != CertificationSource.CACHE) {
            new VerifiedSuccessDialog(context, source != CertificationSource.NETWORK).show();
        }
    }

    /** The error is shown; without the form on screen, the form comes up so the player can certify. */
    public final void onError(CertificationRunner runner, Throwable th) {
        // AppException carries its own player-facing text. Other throwables use getMessage, and
        // the generic retry text when that is null or empty.
        String message = th instanceof AppException ? ((AppException) th).errorMessage : th.getMessage();
        Toast.makeText(context, message == null || message.isEmpty() ? "认证失败，请重试" : message, Toast.LENGTH_LONG).show();
        // An open form isn't rebuilt; the toast alone reports the error.
        if (certificationDialog == null || !certificationDialog.isShowing()) {
            setContent(runner, "无法获取");
        }
    }

    /** Shows the name and ID form; reason says why the game center couldn't certify the player. */
    public final void setContent(CertificationRunner runner, String reason) {
        // Once the player is through, the form never opens again.
        if (dismissed) {
            return;
        }
        if (certificationDialog == null) {
            certificationDialog = new CertificationDialog(context);
        }
        certificationDialog.reason = reason;
        // Reason and presenter are replaced on each call, so a form already open reports to the
        // latest runner.
        certificationDialog.presenter = new TaskCallback(runner, 5);
        if (!certificationDialog.isShowing()) {
            certificationDialog.show();
        }
    }

    /** A minor's notice: ageType 0 when play is allowed now, 1 when it isn't. */
    public final void showMinorPrompt(int ageType) {
        // Closed first so the form doesn't stay up behind the notice.
        if (certificationDialog != null && certificationDialog.isShowing()) {
            certificationDialog.dismiss();
        }
        if (dialog == null) {
            dialog = new MinorPromptDialog(context);
        }
        // A reused dialog keeps no callback from its earlier use.
        dialog.callback = null;
        dialog.ageType = ageType;
        // Views already built need refreshState to show the new ageType.
        if (dialog.created) {
            dialog.refreshState();
        }
        dialog.show();
    }
}
