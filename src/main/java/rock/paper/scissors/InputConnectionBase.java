package rock.paper.scissors;

/** An input connection that passes its calls to a target, which may be missing. */
public class InputConnectionBase {
    public final Object target;

    /**
     * Protected, so only subclasses and classes in this package create one.
     */
    protected InputConnectionBase(Object target) {
        this.target = target;
    }
}
