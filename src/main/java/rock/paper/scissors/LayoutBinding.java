package rock.paper.scissors;

/** The views of a full-screen dialog whose panel is its root. */
public abstract class LayoutBinding extends OverlayBindingBase {
    /**
     * Passes the context straight up; the base class holds it.
     */
    public LayoutBinding(HostContext context) {
        super(context);
    }
}
