package rock.paper.scissors;

/** Answers any error with the same fallback step. */
public final class FallbackErrorMapper implements ErrorMapper {
    public final LoadStep fallback;

    public FallbackErrorMapper(LoadStep fallback) {
        this.fallback = fallback;
    }

    @Override
    public LoadStep handle(Throwable th) {
        // The throwable is ignored; every failure leads to the same step.
        return fallback;
    }
}
