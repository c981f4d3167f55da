package rock.paper.scissors;

/** Hands out the TLS socket adapters of the platform. */
public final class AdapterProvider {
}
