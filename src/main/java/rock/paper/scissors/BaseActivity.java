package rock.paper.scissors;

/** Gives the pieces hosted in an activity access to that activity. */
public class BaseActivity {
    /**
     * Fixed at construction; the same host serves for the object's whole life.
     */
    public final HostDelegate host;

    public BaseActivity(HostDelegate host) {
        this.host = host;
    }
}
