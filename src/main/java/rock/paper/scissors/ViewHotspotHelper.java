/*
 * Passes coordinates to drawableHotspotChanged, moving where the view's drawables center hotspot
 * effects.
 */
package rock.paper.scissors;

import android.view.View;

public abstract class ViewHotspotHelper {
    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
