package rock.paper.scissors;

import android.view.View;

/**
 * Provides simple wrappers for getting and setting text direction and alignment attributes of a view.
 */
public abstract class ViewTextCompat {
    public static void setTextDirection(View view, int textDirection) {
        view.setTextDirection(textDirection);
    }

    public static int getTextDirection(View view) {
        return view.getTextDirection();
    }

    public static int getTextAlignment(View view) {
        return view.getTextAlignment();
    }

    public static void setTextAlignment(View view, int textAlignment) {
        view.setTextAlignment(textAlignment);
    }
}
