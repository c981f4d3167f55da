package rock.paper.scissors;

/** Replaces the step's value with the Boolean it holds. */
public final class BooleanValue implements ValueMapper {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public Object apply(Object ignored) {
        // The input is ignored, so a null held value yields null.
        return value;
    }
}
