package rock.paper.scissors;

/**
 * Immutable pair of a certification source and its state.
 */
public final class ArchiveParams {
   public final CertificationSource context;
   public final CertificationState host;

   public ArchiveParams(CertificationSource context, CertificationState host) {
      super();
      this.context = context;
      this.host = host;
   }
}
