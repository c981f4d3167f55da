package rock.paper.scissors;

import kotlin.jvm.functions.Function0;

/** Builds a menu page's views, when first asked, for its context (kind 4: a sub-menu page). */
public final class ViewHostFactory implements Function0 {
    public final HostContext context;
    public final int kind;

    public ViewHostFactory(HostContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A new ViewHost on every call; kind does not change what is built, so callers keep the
        // first one.
        return new ViewHost(context);
    }
}
