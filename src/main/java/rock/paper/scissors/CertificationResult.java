package rock.paper.scissors;

/**
 * Immutable pair of a certification source and its state.
 */
public final class CertificationResult {
   /**
    * source decides whether the controller announces the result; state decides what dispatchState
    * does.
    */
   public final CertificationSource source;
   public final CertificationState state;

   public CertificationResult(CertificationSource source, CertificationState state) {
      super();
      this.source = source;
      this.state = state;
   }
}
