package rock.paper.scissors;

import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view's emoji handling. The plug-in has no emoji font of its own, so the platform draws
 * emoji and the filters pass through unchanged; enabled records the setting.
 */
public final class EmojiTextHelper {
    public final TextView view;
    /**
     * Starts true; setEnabled only records the value.
     */
    public boolean enabled = true;

    public EmojiTextHelper(TextView view) {
        this.view = view;
    }

    /**
     * Attributes are not read, so the view keeps its platform settings.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void setAllCaps(boolean allCaps) {
    }

    /**
     * The array comes back as given, so no emoji filter is ever added.
     */
    public InputFilter[] processFilters(InputFilter[] filters) {
        return filters;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
