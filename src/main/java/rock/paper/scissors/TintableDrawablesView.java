package rock.paper.scissors;

import androidx.core.widget.TintableCompoundDrawablesView;

/** A text view whose compound drawables take a tint list and mode (androidx's interface). */
public interface TintableDrawablesView extends TintableCompoundDrawablesView {
}
