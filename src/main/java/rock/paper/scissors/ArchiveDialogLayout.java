package rock.paper.scissors;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Settings-style row with an action button pinned to its end edge.
 */
public final class ArchiveDialogLayout extends BaseRowView {
   public final ActionButtonHolder contentHolder;
   public final RelativeLayout rootLayout;

   public ArchiveDialogLayout(HostContext context) {
      super(context);
      ActionButtonHolder holder = new ActionButtonHolder(context);
      RelativeLayout holderView = (RelativeLayout)holder.layout;
      // Width -2 is WRAP_CONTENT; height is 28 dp.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, ApiClient.dpToPx(context, 28.0F));
      // Rule 15 is CENTER_VERTICAL and rule 21 is ALIGN_PARENT_END.
      params.addRule(15);
      params.addRule(21);
      params.setMarginEnd(ApiClient.dpToPx(context, 16.0F));
      holderView.setLayoutParams(params);
      holder.setup();
      this.contentHolder = holder;
      RelativeLayout rowLayout = this.rowLayout;
      // Children are added button first, then contentView, then content; later children draw on
      // top if they overlap.
      rowLayout.addView((View)holderView);
      rowLayout.addView(this.contentView);
      rowLayout.addView(this.bottomView);
      this.rootLayout = rowLayout;
   }

   @Override
   public final RelativeLayout getRootLayout() {
      return this.rootLayout;
   }
}
