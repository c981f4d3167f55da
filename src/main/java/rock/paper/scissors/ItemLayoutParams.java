package rock.paper.scissors;

import android.widget.LinearLayout;

public class ItemLayoutParams extends LinearLayout.LayoutParams {

   public ItemLayoutParams(int width) {
      // The height follows the content; only the width comes from the caller.
      super(width, WRAP_CONTENT);
   }
}
