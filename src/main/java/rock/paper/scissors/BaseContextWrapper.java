/*
 * Abstract ContextWrapper base created with a null base context, plus a static helper that reads a
 * context's resources again whenever they are not a ResourcesWrapper.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class BaseContextWrapper extends ContextWrapper {

   public static final Object LOCK = new Object();

   public static void ensureCustomResources(Context context) {
      if (!(context.getResources() instanceof ResourcesWrapper)) {
         context.getResources();
         int state = ResourcesConfig.state;
      }
   }

   protected BaseContextWrapper() {
      super(null);
   }
}
