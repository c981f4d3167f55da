package rock.paper.scissors;

import android.widget.LinearLayout;

public class ItemLayoutParams extends LinearLayout.LayoutParams {

   public ItemLayoutParams(int width) {
      // -2 is WRAP_CONTENT, so height follows the content and only the width comes from the
      // caller.
      super(width, -2);
   }
}
