package rock.paper.scissors;

/** Computes the source step and maps its value through the mapper. */
public final class MappedStep extends LoadStep {
    public final LoadStep source;
    public final ValueMapper mapper;

    public MappedStep(LoadStep source, ValueMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public LoadResult compute() throws Throwable {
        // A failing source throws here before mapper runs.
        return new LoadResult(mapper.apply(source.compute().value));
    }

    @Override
    public void release() {
        // Source first, then this step's own callbacks.
        source.release();
        super.release();
    }
}
