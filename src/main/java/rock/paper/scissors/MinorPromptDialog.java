/*
 * Shows the health prompt for minor accounts in a full-screen dialog, with message, button style,
 * click action and reported popup name all chosen from ageType. applyWindowFlags must run before
 * setupContent, since refreshState hands windowHelper to the button's focus listener. setupContent
 * inflates the layout, looks up the two text views and then calls refreshState. Both click
 * listeners are built once in the constructor and only swapped onto the button. onHidden cancels
 * any HideSystemBarsTask still held by windowHelper.
 */
package rock.paper.scissors;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solvoza.mod.R;

/**
 * The exit and enter listeners differ only in the mode number passed to PromptClickListener: 0 for
 * exit and 1 for enter.
 */
public final class MinorPromptDialog extends FullScreenDialog {
   public int ageType;
   public DialogCallback callback;
   public TextView contentText;
   public WindowHolder windowHelper;
   public boolean created;
   public TextView confirmButton;
   public final PromptClickListener exitListener;
   public final PromptClickListener enterListener;

   public MinorPromptDialog(Context context) {
      super(context);
      this.exitListener = new PromptClickListener(this, 0);
      this.enterListener = new PromptClickListener(this, 1);
   }

   @Override
   public final void setupContent() {
      // Marks that the views now exist. refreshState needs contentText and confirmButton, which
      // stay null until this method has run.
      this.created = true;
      this.setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_prompt_certification_minor, null));
      this.contentText = (TextView)this.findViewById(R.id.tv_content);
      this.confirmButton = (TextView)this.findViewById(R.id.tv_confirm);
      this.refreshState();
   }

   // 0: play allowed now, 1: minor outside the allowed hours, otherwise: certification still pending
   public final void refreshState() {
      // Each of the three branches sets the message, the button label, its colour, its click
      // listener, its background and its focus listener. Only types 0 and 1 report a popup
      // display.
      int type = this.ageType;
      if (type != 0) {
         PromptClickListener listener = this.exitListener;
         if (type != 1) {
            this.confirmButton.setText("退出游戏");
            this.confirmButton.setTextColor(Color.parseColor("#666666"));
            this.confirmButton.setOnClickListener(listener);
            this.confirmButton.setBackground(this.getContext().getDrawable(R.drawable.prompt_tab_background_selector_gray_100));
            WindowHolder helper = this.windowHelper;
            View button = this.confirmButton;
            // This throws if windowHelper is still null, that is, if applyWindowFlags has not run
            // yet.
            helper.getClass();
            button.setOnFocusChangeListener(new FocusFlagListener(1, helper));
            // On API 24 and later the message comes from an AsyncUtils helper. Older releases
            // parse the inline HTML with the single-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= 24) {
               this.contentText.setText(AsyncUtils.realNameAuthNotice());
            } else {
               this.contentText.setText(Html.fromHtml("当前您的实名信息审核处于<font color=\"#1383EB\">“认证中“</font>，根据相关政策要求，需通过认证才可进入游戏"));
            }

            // The pending-certification case returns without reporting a popup display.
            return;
         } else {
            if (Build.VERSION.SDK_INT >= 24) {
               this.contentText.setText(AsyncUtils.unverifiedAccountNotice());
            } else {
               this.contentText.setText(Html.fromHtml("你当前为<font color=\"#1383EB\">未成年账号</font>，已被纳入防沉迷系统。根据国家相关规定，网络游戏仅可在周五、周六、周日和法定节假日每日20时至21时向未成年人提供60分钟网络游戏服务。当前时间段<font color=\"#1383EB\">无法游玩</font>，请合理安排时间"));
            }

            this.confirmButton.setText("退出游戏");
            this.confirmButton.setTextColor(Color.parseColor("#666666"));
            this.confirmButton.setOnClickListener(listener);
            this.confirmButton.setBackground(this.getContext().getDrawable(R.drawable.prompt_tab_background_selector_gray_100));
            WindowHolder helper = this.windowHelper;
            View button = this.confirmButton;
            helper.getClass();
            button.setOnFocusChangeListener(new FocusFlagListener(1, helper));
            // Type 1 reports the popup named "A (cannot play)".
            LaunchReporterHolder.reporter.reportDisplayPopup("健康提示弹窗A（无法游玩）");
         }
      } else {
         if (Build.VERSION.SDK_INT >= 24) {
            this.contentText.setText(AsyncUtils.playableTimeNotice());
         } else {
            this.contentText.setText(Html.fromHtml("你当前为<font color=\"#1383EB\">未成年账号</font>，已被纳入防沉迷系统。根据国家相关规定，网络游戏仅可在周五、周六、周日和法定节假日每日20时至21时向未成年人提供60分钟网络游戏服务。当前时间段<font color=\"#1383EB\">可进行游玩</font>，请合理安排时间"));
         }

         this.confirmButton.setText("进入游戏");
         this.confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
         // Only this branch wires up enterListener and the blue background. The other two branches
         // both exit through the gray button.
         this.confirmButton.setOnClickListener(this.enterListener);
         this.confirmButton.setBackground(this.getContext().getDrawable(R.drawable.prompt_tab_background_selector_blue_100));
         WindowHolder helper = this.windowHelper;
         View button = this.confirmButton;
         helper.getClass();
         button.setOnFocusChangeListener(new FocusFlagListener(1, helper));
         LaunchReporterHolder.reporter.reportDisplayPopup("健康提示弹窗B（可游玩）");
      }

   }

   @Override
   public final void applyWindowFlags(Window window) {
      super.applyWindowFlags(window);
      // The holder is created here, before content setup, so refreshState can attach it to the
      // button's focus listener.
      this.windowHelper = new WindowHolder(window);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   @Override
   public final void adjustLayout(Window window) {
      super.adjustLayout(window);
      this.setupFullScreen(window);
   }

   @Override
   public final void onHidden() {
      // A pending re-hide of the system bars is dropped with the dialog.
      HideSystemBarsTask hideTask = this.windowHelper.requests;
      if (hideTask != null) {
         hideTask.cancel();
      }

   }
}
