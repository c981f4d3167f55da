package rock.paper.scissors;

/**
 * Immutable pair of a certification source and its state.
 */
public final class CertificationResult {
   public final CertificationSource context;
   public final CertificationState host;

   public CertificationResult(CertificationSource context, CertificationState host) {
      super();
      this.context = context;
      this.host = host;
   }
}
