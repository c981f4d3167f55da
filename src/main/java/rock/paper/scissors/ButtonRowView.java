package rock.paper.scissors;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Settings-style row with an action button pinned to its end edge.
 */
public final class ButtonRowView extends BaseRowView {
   public final ActionButtonHolder contentHolder;
   public final RelativeLayout rootLayout;

   public ButtonRowView(HostContext context) {
      super(context);
      ActionButtonHolder holder = new ActionButtonHolder(context);
      RelativeLayout holderView = holder.layout;
      // Height is 28 dp.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ApiClient.dpToPx(context, 28.0F));
      params.addRule(RelativeLayout.CENTER_VERTICAL);
      // ALIGN_PARENT_END with setMarginEnd keeps the button 16dp from the end edge, on the left in
      // right-to-left layouts.
      params.addRule(RelativeLayout.ALIGN_PARENT_END);
      params.setMarginEnd(ApiClient.dpToPx(context, 16.0F));
      holderView.setLayoutParams(params);
      // Layout params are set before setup runs on the holder.
      holder.setup();
      this.contentHolder = holder;
      // The base row's layout both takes the children and is returned as the root.
      RelativeLayout rowLayout = this.rowLayout;
      // Children are added button first, then contentView, then bottomView; later children draw on
      // top if they overlap.
      rowLayout.addView(holderView);
      rowLayout.addView(this.contentView);
      rowLayout.addView(this.bottomView);
      this.rootLayout = rowLayout;
   }

   @Override
   public final RelativeLayout getRootLayout() {
      return this.rootLayout;
   }
}
