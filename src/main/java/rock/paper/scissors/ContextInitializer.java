package rock.paper.scissors;

import kotlin.jvm.functions.Function0;

/** Builds a dialog's views on first use; kind 2 is BlankOverlayDialog's binding. */
public final class ContextInitializer implements Function0<Object> {
    public final HostContext context;
    public final int kind;

    public ContextInitializer(HostContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind is never read, so every kind gets a ContextBinding.
        return new ContextBinding(context);
    }
}
