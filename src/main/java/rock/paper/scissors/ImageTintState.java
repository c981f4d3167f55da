package rock.paper.scissors;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * A tint to apply to a drawable: its colour list and blend mode, each with whether it is set.
 * kind 0 is an image's tint, the only kind made so far.
 */
public final class ImageTintState {
    /**
     * Fixed at construction; the tint fields stay null and false until they are assigned.
     */
    public final int kind;
    public ColorStateList tintList;
    public boolean hasTintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;

    public ImageTintState(int kind) {
        this.kind = kind;
    }
}
