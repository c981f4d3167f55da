/*
 * Shows a full-screen notice that real-name verification succeeded and schedules a delayed task
 * for 3000 ms after show. The label text and its width depend on wideLayout: 300 dp when true, 280
 * dp otherwise, converted to pixels by ApiClient.dpToPx. dismiss removes the scheduled task from
 * the main-thread handler and clears the field, so a manual dismiss does not leave the callback
 * queued.
 */
package rock.paper.scissors;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solvoza.mod.R;

public final class VerifiedSuccessDialog extends FullScreenDialog {
   public PromptCallback callbackHelper;
   public DialogDismissRunnable pendingDismiss;
   /**
    * Bound to the main looper, so the delayed task runs on the UI thread even if show is called
    * elsewhere.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final boolean wideLayout;

   public VerifiedSuccessDialog(Context context, boolean wideLayout) {
      super(context);
      this.wideLayout = wideLayout;
   }

   @Override
   public final void dismiss() {
      super.dismiss();
      DialogDismissRunnable pending = this.pendingDismiss;
      if (pending != null) {
         this.handler.removeCallbacks(pending);
         this.pendingDismiss = null;
      }

   }

   @Override
   public final void setupContent() {
      this.setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_prompt_verified_succ, null));
      TextView label = this.findViewById(R.id.tv_label);
      ViewGroup.LayoutParams layoutParams;
      float widthDp;
      if (this.wideLayout) {
         label.setText("光环快速实名认证成功，正在开始游戏~");
         layoutParams = label.getLayoutParams();
         widthDp = 300.0F;
      } else {
         label.setText("光环实名认证成功，正在开始游戏~");
         layoutParams = label.getLayoutParams();
         widthDp = 280.0F;
      }

      // The width is written into the existing layout params before the dialog is shown, so it
      // takes effect on the first layout pass.
      layoutParams.width = ApiClient.dpToPx(this.getContext(), widthDp);
   }

   @Override
   public final void adjustLayout(Window window) {
      super.adjustLayout(window);
      this.setupFullScreen(window);
   }

   @Override
   public final void show() {
      super.show();
      // Each show schedules a new task and overwrites pendingDismiss. If show is called twice,
      // only the latest task can still be removed by dismiss.
      DialogDismissRunnable pending = new DialogDismissRunnable(6, this);
      this.pendingDismiss = pending;
      this.handler.postDelayed(pending, 3000L);
   }
}
