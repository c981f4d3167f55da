/*
 * Builds a loading overlay: a translucent backdrop holding a small white card, with a spinning
 * gradient ring above a grey message line inside it. The constructor creates the spinner and the
 * message and groups them in a centred inner layout. It then calls getBackdrop and getCard, which
 * style and return the base's root and content layouts, to put the card in the backdrop and the
 * group in the card.
 */
package rock.paper.scissors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LoadingIndicatorView extends OverlayBindingBase {
   /**
    * It starts with no text, and because it is public its text can be set after construction.
    */
   public final TextView messageView;

   public LoadingIndicatorView(HostContext context) {
      super(context);
      ProgressBar spinner = new ProgressBar(context);
      this.applyCommonStyle(spinner);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.dp(30.0F), this.dp(30.0F));
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      params.setMargins(0, 0, 0, this.dp(12.0F));
      spinner.setLayoutParams(params);
      spinner.setIndeterminate(true);
      RotateDrawable rotateDrawable = new RotateDrawable();
      rotateDrawable.setPivotX(0.5F);
      rotateDrawable.setPivotY(0.5F);
      rotateDrawable.setFromDegrees(0.0F);
      // Over the drawable's full level range, which the indeterminate ProgressBar animates, the
      // ring turns three times (1080 / 360).
      rotateDrawable.setToDegrees(1080.0F);
      GradientDrawable ringDrawable = new GradientDrawable();
      // Without an inner radius or thickness the ring uses GradientDrawable's default ratios.
      ringDrawable.setShape(GradientDrawable.RING);
      // setThickness exists only from API 29, so on older devices the ring keeps its default
      // thickness ratio.
      if (Build.VERSION.SDK_INT >= 29) {
         ringDrawable.setThickness(this.dp(3.5F));
      }

      // With two colors the ring is filled with a linear gradient that runs from the first color
      // to the second.
      ringDrawable.setColors(new int[]{Color.parseColor("#FF2496FF"), Color.parseColor("#FF4BC7FF")});
      // The intrinsic size matches the spinner's 30 by 30 dp box.
      ringDrawable.setSize(ApiClient.dpToPx(context, 30.0F), ApiClient.dpToPx(context, 30.0F));
      rotateDrawable.setDrawable(ringDrawable);
      spinner.setIndeterminateDrawable(rotateDrawable);
      TextView message = new TextView(context);
      this.applyCommonStyle(message);
      RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      messageParams.addRule(RelativeLayout.BELOW, spinner.getId());
      message.setLayoutParams(messageParams);
      message.setTextColor(Color.parseColor("#FF666666"));
      message.setTextSize(14.0F);
      this.messageView = message;
      RelativeLayout innerContainer = new RelativeLayout(context);
      this.applyCommonStyle(innerContainer);
      RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Centred in the card, so spinner and message stay centred as a group.
      containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      innerContainer.setLayoutParams(containerParams);
      innerContainer.addView(spinner);
      innerContainer.addView(this.messageView);
      // Besides nesting the views, these calls also apply the backdrop tint and give the card its
      // size, centring and background.
      this.getBackdrop().addView(this.getCard());
      this.getCard().addView(innerContainer);
   }

   /**
    * On each call it sets the content layout's size to 160 by 88 dp, centres it and gives it a
    * white rounded background, then returns that same layout.
    */
   public final RelativeLayout getCard() {
      RelativeLayout card = this.contentView;
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.dp(160.0F), this.dp(88.0F));
      params.addRule(RelativeLayout.CENTER_IN_PARENT);
      card.setLayoutParams(params);
      GradientDrawable backgroundDrawable = new GradientDrawable();
      backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
      backgroundDrawable.setColor(Color.parseColor("#FFFFFFFF"));
      Context context = card.getContext();
      float cornerRadius = ApiClient.dpToPxRadius(context, 4.0F);
      // GradientDrawable takes eight values, an x and a y radius for each of the four corners, so
      // every corner gets the same 4 dp curve.
      backgroundDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
      card.setBackground(backgroundDrawable);
      return card;
   }

   public final RelativeLayout getBackdrop() {
      RelativeLayout backdrop = this.rootLayout;
      // The alpha byte 0x33 is 51 of 255, about 20%, so the black is a light dim behind the card,
      // and it is set again on each call.
      backdrop.setBackgroundColor(Color.parseColor("#33000000"));
      return backdrop;
   }

   /** The card: the panel that the dialog keeps in the middle of the backdrop. */
   @Override
   public final RelativeLayout getRoot() {
      return this.contentView;
   }
}
