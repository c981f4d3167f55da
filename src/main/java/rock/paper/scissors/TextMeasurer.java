/*
 * Holds a TextPaint set to a 10-unit text size, along with a static ThreadLocal slot that starts
 * empty.
 */
package rock.paper.scissors;

import android.text.TextPaint;

public final class TextMeasurer implements Marker {
    public final TextPaint paint;
    public static final ThreadLocal threadCache = new ThreadLocal<>();

    public TextMeasurer() {
        this.paint = new TextPaint();
        this.paint.setTextSize(10.0F);
    }
}
