package rock.paper.scissors;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Holds the accessibility node that a clickable span acts on.
 */
public final class NodeHolder {
    /**
     * Set once; the same node object the caller passed, not a copy.
     */
    public final AccessibilityNodeInfo node;

    public NodeHolder(AccessibilityNodeInfo node) {
        this.node = node;
    }
}
