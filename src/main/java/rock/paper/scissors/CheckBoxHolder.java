package rock.paper.scissors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A view built by its builder when first asked for, then kept. */
public final class CheckBoxHolder {
    public final Lazy<Object> view;

    public CheckBoxHolder(Function0<Object> builder) {
        // kotlin's lazy is synchronized by default, so the builder runs at most once even across
        // threads.
        this.view = LazyKt.lazy(builder);
    }

    public Object getCheckBox() {
        return view.getValue();
    }
}
