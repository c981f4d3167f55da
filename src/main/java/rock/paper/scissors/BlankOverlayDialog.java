package rock.paper.scissors;

public final class BlankOverlayDialog extends OverlayDialog {
    public final LazyValue delegate;

    public BlankOverlayDialog(HostContext context) {
        super(context);
        // The binding is built on first access, not in the constructor, so the host context is
        // only used once the layout is first requested.
        this.delegate = RuntimeHelpers.lazy(new ContextInitializer(context, 2));
    }

    @Override
    public final LayoutBinding getBinding() {
        // The cast fails if the initializer yields anything other than a ContextBinding.
        return (ContextBinding) this.delegate.getValue();
    }

    @Override
    public final void showLayout() {
        // Only clears the touch-listener flag; no layout work happens here.
        this.touchListenerAttached = false;
    }
}
