package rock.paper.scissors;

public final class NoOpCollector implements Notifier {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final void notifyChanged(Object it) {
    }

    @Override
    public final CoroutineContext getCount() {
        // Reports an empty context, so callers get no context elements.
        return EmptyCoroutineContext.INSTANCE;
    }
}
