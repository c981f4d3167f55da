package rock.paper.scissors;

/**
 * The host of a screen's fragments: the fragments it keeps (registry), how it makes new ones
 * (loader), and whether it has finished.
 */
public class FragmentHost {
    /**
     * Each host makes its own registry, which lives as long as the host.
     */
    public final ItemRegistry registry = new ItemRegistry();
    public final FragmentLoader loader;
    public boolean finished;

    /**
     * A host without a loader; its loader field stays null.
     */
    public FragmentHost() {
        this(null);
    }

    public FragmentHost(FragmentLoader loader) {
        this.loader = loader;
    }

    /**
     * Plain field with no synchronization.
     */
    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /** Carries out the fragment changes still waiting; a host with none has nothing to do. */
    public void flushFragments() {
    }
}
