/*
 * Sets a view's tooltip text; View.setTooltipText requires API level 26.
 */
package rock.paper.scissors;

import android.view.View;

public abstract class TooltipHelper {
    public static void setTooltip(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
