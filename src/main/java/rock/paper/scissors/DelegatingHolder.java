/*
 * Layout-params subclass that holds one DelegateTarget, fixed at construction, in a public field.
 */
package rock.paper.scissors;

public final class DelegatingHolder extends ListItemLayoutParams {
    public final DelegateTarget delegate;

    public DelegatingHolder(DelegateTarget delegate) {
        this.delegate = delegate;
    }
}
