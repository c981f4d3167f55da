package rock.paper.scissors;

/** The value a step computed. */
public final class LoadResult {
    /**
     * Wraps the value so a null result still arrives as an object.
     */
    public final Object value;

    public LoadResult(Object value) {
        this.value = value;
    }
}
