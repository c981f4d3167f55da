package rock.paper.scissors;

import android.content.Intent;

public final class IntentRequestFactory extends ApiClient {
   @Override
   public final Object wrapIntent(Intent intent, int code) {
      // Bundles the intent with its request code so the result can be matched back to this
      // request.
      return new IntentRequest(intent, code);
   }

   /**
    * Protected, so only subclasses and classes in this package create one.
    */
   protected IntentRequestFactory() {
      super(0);
   }
}
