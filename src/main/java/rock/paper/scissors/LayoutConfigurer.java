package rock.paper.scissors;

import android.text.StaticLayout;
import android.widget.TextView;

/** Sets the view-dependent parts (such as the text direction) on a measuring layout's builder. */
public interface LayoutConfigurer {
    /**
     * Changes the builder in place; nothing is returned.
     */
    void configure(StaticLayout.Builder builder, TextView view);
}
