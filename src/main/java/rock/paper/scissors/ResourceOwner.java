package rock.paper.scissors;

/** The block a queued task runs. */
public interface ResourceOwner {
    void onCreate();
}
