package rock.paper.scissors;

/**
 * A timeout that passes its calls on to delegate, which can be swapped.
 */
public class DelegatingTimeout extends IoTimeout {
    /**
     * Public and not final, so the target can be replaced while calls keep passing through.
     */
    public IoTimeout delegate;

    public DelegatingTimeout(IoTimeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public IoTimeout clearDeadline() {
        // Returns what the delegate returns, so chained calls go on against the delegate, not this
        // wrapper.
        return this.delegate.clearDeadline();
    }

    @Override
    public IoTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }
}
