package rock.paper.scissors;

/**
 * A change animation's pair of holders: key the old row, holder the new one.
 */
public final class ChangeHolderPair {
    /**
     * Both fields are mutable; a listener reads them when its callback runs.
     */
    public HolderBase key;
    public HolderBase holder;

    public ChangeHolderPair(HolderBase key, HolderBase holder) {
        this.key = key;
        this.holder = holder;
    }
}
