package rock.paper.scissors;

/**
 * Mutable holder; initializer is null until assigned.
 */
public final class ProviderHolder {
    public ConfigValueInitializer initializer;
}
