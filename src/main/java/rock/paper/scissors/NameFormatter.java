package rock.paper.scissors;

/**
 * Shows an object by its class's simple name.
 */
public final class NameFormatter {
    public final Object target;

    public NameFormatter(Object target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // A null target throws here, and an anonymous class gives an empty name.
        return this.target.getClass().getSimpleName();
    }
}
