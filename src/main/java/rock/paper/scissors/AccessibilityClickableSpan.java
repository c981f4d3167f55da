package rock.paper.scissors;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A span that turns a click into an accessibility action on a held node.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int action;
    public final int spanId;
    public final NodeHolder nodeHolder;

    public AccessibilityClickableSpan(int spanId, NodeHolder nodeHolder, int action) {
        this.spanId = spanId;
        this.nodeHolder = nodeHolder;
        this.action = action;
    }

    /**
     * Replays the stored action on the held node, with spanId in the bundle to identify which span
     * was clicked.
     */
    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The receiving side reads the span id under this exact key.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The node is read at click time, so it can be swapped in nodeHolder after the span is
        // made.
        this.nodeHolder.node.performAction(this.action, bundle);
    }
}
