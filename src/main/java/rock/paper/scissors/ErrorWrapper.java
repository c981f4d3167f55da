package rock.paper.scissors;

/** Answers any error with the same fallback step. */
public final class ErrorWrapper implements ErrorMapper {
    public final ErrorResult fallback;

    public ErrorWrapper(ErrorResult fallback) {
        this.fallback = fallback;
    }

    @Override
    public ErrorResult handle(Throwable th) {
        return fallback;
    }
}
