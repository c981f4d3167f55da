package rock.paper.scissors;

/** The device clock, for when the server time can't be had. */
public final class DefaultStep extends ErrorResult {
    @Override
    public LoadResult compute() {
        return new LoadResult(System.currentTimeMillis());
    }
}
