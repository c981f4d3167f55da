package rock.paper.scissors;

/** Receives dispatched actions: a save, or a target to act on. */
public interface ActionListener {
    /**
     * Called for a save, which carries no target.
     */
    void onSave();

    /**
     * target may be any object; the listener decides how to treat it.
     */
    void onTarget(Object target);
}
