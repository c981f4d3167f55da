package rock.paper.scissors;

/** The views of a full-screen dialog whose panel is its root. */
public abstract class LayoutBinding extends LoadingOverlayBase {
    public LayoutBinding(HostContext context) {
        super(context);
    }
}
