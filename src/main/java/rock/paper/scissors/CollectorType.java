package rock.paper.scissors;

/** Which kind of collecting converter a factory makes. */
public final class CollectorType {
    public final int kind;

    /**
     * Stored unchecked; the factory decides what each value means.
     */
    public CollectorType(int kind) {
        this.kind = kind;
    }
}
