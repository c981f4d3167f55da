package rock.paper.scissors;

/**
 * Base of a frame record; owner is the object the frame belongs to, null when it has none.
 */
public abstract class FrameBase {
    public final Object owner;

    /**
     * The owner may be null, and it is fixed once the frame is built.
     */
    protected FrameBase(Object owner) {
        this.owner = owner;
    }
}
