package rock.paper.scissors;

/** The one value returned by calls that have nothing to return. */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    /**
     * Private, so INSTANCE stays the only value and callers may compare by identity.
     */
    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "EmptyResult";
    }
}
