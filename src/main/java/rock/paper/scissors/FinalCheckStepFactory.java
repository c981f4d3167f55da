package rock.paper.scissors;

import android.content.Context;

/**
 * The last step of the start-up check. On a retry (attempt above 0), a game center that was
 * woken but did not answer is asked again, this time without waking it.
 */
public final class FinalCheckStepFactory implements StepFactory {
    public final Context context;
    public final int attempt;

    public FinalCheckStepFactory(Context context, int attempt) {
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public LoadStep create(Object value) {
        CertificationResult result = (CertificationResult) value;
        // On the first attempt, or with any state but HALO_INTERRUPT, the result passes on
        // unchanged.
        if (attempt == 0 || result.state != CertificationState.HALO_INTERRUPT) {
            return new TimeSourceTask(0, result);
        }
        // The loader's state is wrapped as a FAST_QUERY result.
        return new MappedStep(new CertificationLoader(context, 2), state -> new CertificationResult(CertificationSource.FAST_QUERY, (CertificationState) state));
    }
}
