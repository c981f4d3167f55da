/*
 * Layout parameters that add gravity, a start margin and visibility, centering and expansion flags
 * to the base parameters, with enabled starting false.
 */
package rock.paper.scissors;

import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    public int gravity;
    public int marginStart;
    public boolean enabled = false;
    public boolean visible;
    public boolean centered;
    public boolean expanded;

    /**
     * Only enabled is assigned here; the other added fields keep their Java defaults.
     */
    public ExtendedLayoutParams(ExtendedLayoutParams other) {
        super(other);
        enabled = other.enabled;
    }

    public ExtendedLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
