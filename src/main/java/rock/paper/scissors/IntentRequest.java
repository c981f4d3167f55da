package rock.paper.scissors;

import android.content.Intent;

/**
 * An intent with the request code it was sent or answered with.
 */
public final class IntentRequest {
    public final Intent intent;
    /**
     * Plain final fields; the intent is kept as given, not copied.
     */
    public final int code;

    public IntentRequest(Intent intent, int code) {
        this.intent = intent;
        this.code = code;
    }
}
