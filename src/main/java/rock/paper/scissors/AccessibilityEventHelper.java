package rock.paper.scissors;

import android.view.accessibility.AccessibilityEvent;

/**
 * Static pass-throughs to AccessibilityEvent's content change types.
 */
public abstract class AccessibilityEventHelper {
    /**
     * Takes a bitmask of AccessibilityEvent.CONTENT_CHANGE_TYPE_* flags, which can be combined.
     */
    public static void setContentChangeTypes(
            AccessibilityEvent event, int contentChangeTypes) {
        event.setContentChangeTypes(contentChangeTypes);
    }

    public static int getContentChangeTypes(AccessibilityEvent event) {
        // 0, CONTENT_CHANGE_TYPE_UNDEFINED, when no type was set.
        return event.getContentChangeTypes();
    }
}
