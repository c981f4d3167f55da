package rock.paper.scissors;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.WeakHashMap;

/** The animators running on views, kept only as long as their views are. */
public final class ViewCompatHelper {
    /**
     * WeakHashMap is not synchronized, so all access must come from one thread.
     */
    public static final WeakHashMap<View, ViewPropertyAnimator> animatorMap = new WeakHashMap<>();

    private ViewCompatHelper() {
    }
}
