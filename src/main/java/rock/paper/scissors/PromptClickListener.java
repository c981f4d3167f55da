package rock.paper.scissors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Process;
import android.view.View;

import com.solvoza.mod.utils.ConfigUtils;

/**
 * The minor's notice buttons. Kind 0 quits the game. Kind 1 (play allowed now) lets the player
 * in: the certification flag is set and the notice closes.
 */
public final class PromptClickListener implements View.OnClickListener {
    public final MinorPromptDialog dialog;
    public final int kind;

    public PromptClickListener(MinorPromptDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = dialog.getContext();
        if (kind == 1) {
            ConfigUtils.setConfigFlag(context.getApplicationContext(), "is_certification_verified");
            dialog.dismiss();
            return;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        Process.killProcess(Process.myPid());
    }
}
