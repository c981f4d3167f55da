package rock.paper.scissors;

/** A player's certification; the cached state is stored by ordinal, so NULL stays first. */
public enum CertificationState {
    NULL,
    UNNAMED,
    CERTIFICATING,
    MINOR,
    ADULT,
    HALO_OK,
    HALO_NOT_INSTALL,
    HALO_NOT_SUPPORTED,
    /**
     * New states go at the end so stored ordinals keep their meaning.
     */
    HALO_INTERRUPT
}
