package rock.paper.scissors;

/** Computes the source step and maps its value through the mapper. */
public final class TaggedStep extends ErrorResult {
    public final ErrorResult source;
    public final ValueMapper mapper;

    public TaggedStep(ErrorResult source, ValueMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public LoadResult compute() throws Throwable {
        return new LoadResult(mapper.apply(source.compute().value));
    }

    @Override
    public void release() {
        source.release();
        super.release();
    }
}
