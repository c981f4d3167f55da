package rock.paper.scissors;

/**
 * Mutable holder; provider is null until assigned.
 */
public final class ProviderHolder {
    public ConfigValueInitializer provider;
}
