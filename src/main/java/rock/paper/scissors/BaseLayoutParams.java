package rock.paper.scissors;

import android.view.ViewGroup;

/** Layout parameters with margins that ExtendedLayoutParams adds its flags to. */
public class BaseLayoutParams extends ViewGroup.MarginLayoutParams {
    /** The same size both ways. */
    public BaseLayoutParams(int size) {
        super(size, size);
    }

    /**
     * Copies the size and margins of source.
     */
    public BaseLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
