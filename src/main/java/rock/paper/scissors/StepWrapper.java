package rock.paper.scissors;

/** Computes the source step, lets the consumer see its value, and passes the value on. */
public final class StepWrapper extends LoadStep {
    public final LoadStep source;
    public final ValueConsumer consumer;

    public StepWrapper(LoadStep source, ValueConsumer consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public LoadResult compute() throws Throwable {
        LoadResult result = source.compute();
        // The consumer sees the value first; if accept throws, compute throws too.
        consumer.accept(result.value);
        return result;
    }

    @Override
    public void release() {
        // The source is released first, then this wrapper.
        source.release();
        super.release();
    }
}
