/*
 * Adapts a Disposable or a CancelCallback to CancelHandler, chosen by the kind tag fixed at
 * construction. invoke casts its argument to Throwable, hands it to onCancel and returns the
 * shared EmptyResult; toString labels the wrapper by kind.
 */
package rock.paper.scissors;

public final class CancelHandlerWrapper extends CancelHandler {
    public final int kind;
    public final Object delegate;

    /**
     * Kind 0 needs a Disposable delegate and any other kind a CancelCallback; a mismatch throws
     * ClassCastException when first used.
     */
    public CancelHandlerWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object cause) {
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        switch (this.kind) {
            case 0:
                // A non-Throwable argument throws ClassCastException here, before the delegate
                // runs.
                onCancel((Throwable) cause);
                return emptyResult;
            default:
                onCancel((Throwable) cause);
                return emptyResult;
        }
    }

    @Override
    public final void onCancel(Throwable cause) {
        // Kind 0 drops the throwable, and only CancelCallback receives it.
        switch (this.kind) {
            case 0:
                ((Disposable) this.delegate).onComplete();
                return;
            default:
                ((CancelCallback) this.delegate).invoke(cause);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "DisposeOnCancel[" + ((Disposable) this.delegate) + "]";
            default:
                // Shows only the callback's simple class name and a hex hash of this wrapper, not
                // of the callback.
                return "InvokeOnCancel[" + ((CancelCallback) this.delegate).getClass().getSimpleName() + '@' + PluginUtils.hexHash(this) + ']';
        }
    }
}
