/*
 * Adapts a list of InstructionItem entries to a RecyclerView, one row per entry.
 * onCreateViewHolder builds each row from InstructionItemViews and attaches a ClickActionListener
 * to the row's click area, passing this adapter and the new holder. onBindViewHolder fills the
 * row's name and code text and picks the row background from its position, so rows alternate
 * between tinted and clear.
 */
package rock.paper.scissors;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvoza.mod.dialog.instruction.InstructionItem;

import java.util.ArrayList;
import java.util.List;

public final class InstructionAdapter extends RecyclerView.Adapter {

   public final HostContext context;
   public final List items;

   /**
    * The list is stored by reference rather than copied, so getItemCount reflects later changes to
    * the caller's list.
    */
   public InstructionAdapter(HostContext context, ArrayList items) {
      this.context = context;
      this.items = items;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemHolder holder = new ItemHolder(new InstructionItemViews(this.context));
      holder.views.clickArea.setOnClickListener(new ClickActionListener(this, 0, holder));
      return holder;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      InstructionItemViews views = ((ItemHolder)holder).views;
      views.nameView.setText(((InstructionItem)this.items.get(position)).name);
      views.codeView.setText(((InstructionItem)this.items.get(position)).code);
      // Position 0 gets the tint, 1 stays clear, 2 gets the tint again, and so on.
      boolean even = position % 2 == 0;
      // Even rows get a tinted rectangle, odd rows stay transparent.
      Drawable background;
      if (even) {
         GradientDrawable gradient = new GradientDrawable();
         background = gradient;
         gradient.setShape(GradientDrawable.RECTANGLE);
         gradient.setColor(270833407);
      } else {
         // Clear rows must be set explicitly because holders are recycled; a holder last bound at
         // an even position would otherwise keep its tint.
         background = new ColorDrawable(Color.TRANSPARENT);
      }
      views.root.setBackground(background);
   }
}
