/*
 * Boolean-valued view property whose value comes from one of two ViewChecks methods, selected by
 * kind.
 */
package rock.paper.scissors;

import android.view.View;

public final class ViewBooleanProperty extends PropertyBase {
   public final int kind;

   public final Boolean evaluate(View view) {
      Boolean result;
      // Kind 0 uses evaluate; any other value uses evaluateOther.
      switch(this.kind) {
      case 0:
         result = ViewChecks.evaluate(view);
         break;
      default:
         result = ViewChecks.evaluateOther(view);
      }

      return result;
   }

   public ViewBooleanProperty(int id, int kind) {
      super(id, Boolean.class, 0, 28);
      this.kind = kind;
   }

   /**
    * Takes flags and version from the caller instead of the fixed 0 and 28.
    */
   public ViewBooleanProperty(int id, int flags, int version, int kind) {
      super(id, CharSequence.class, flags, version);
      this.kind = kind;
   }
}
