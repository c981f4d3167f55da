package rock.paper.scissors;

/** Told that the data it watches has changed. */
public interface ChangeListener {
    /**
     * Carries no detail of what changed.
     */
    void notifyChanged();
}
