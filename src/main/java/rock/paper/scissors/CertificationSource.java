package rock.paper.scissors;

/** Where a certification state came from. */
public enum CertificationSource {
    /**
     * CACHE is not announced to the player; NETWORK and the two FAST sources are.
     */
    CACHE,
    FAST_QUERY,
    FAST_SYNC,
    NETWORK
}
