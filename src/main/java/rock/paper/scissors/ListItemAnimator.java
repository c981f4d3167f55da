package rock.paper.scissors;

import java.util.ArrayList;

/**
 * Runs the list's item animations; pendingRemovals holds the holders whose animation still runs.
 */
public abstract class ListItemAnimator {
    /**
     * The list object is final; subclasses change its contents, never the reference.
     */
    public final ArrayList<HolderBase> pendingRemovals = new ArrayList<>();

    /** Tells the list that the holder's animation is over. */
    public abstract void finishPosition(HolderBase holder);

    /** Tells the list when no animation is left running. */
    public abstract void dispatchPending();
}
