package rock.paper.scissors;

import android.content.Context;

/**
 * Kind 1 lets the listener see the source step's error and rethrows it; kind 2 answers the
 * source step's error with the step the mapper makes. Kind 4 resolves the cached certification:
 * an adult or minor cached state stands, any other asks the game center (waking it). Kind 5
 * keeps the verified birthday in prefs and passes the verification on.
 */
public final class GuardedStep extends LoadStep {
    public final int kind;
    public final LoadStep source;
    public final Context context;
    public final Object arg;

    public GuardedStep(LoadStep source, int kind, Object arg) {
        this.kind = kind;
        this.source = source;
        this.context = null;
        this.arg = arg;
    }

    public GuardedStep(Context context, int kind, Object arg) {
        this.kind = kind;
        this.source = null;
        this.context = context;
        this.arg = arg;
    }

    @Override
    public LoadResult compute() throws Throwable {
        switch (kind) {
            case 1:
                try {
                    return source.compute();
                } catch (Throwable th) {
                    ((ErrorListener) arg).onError(th);
                    // Rethrows the same throwable after the listener has seen it, so callers still
                    // fail.
                    throw th;
                }
            case 2:
                try {
                    return source.compute();
                } catch (Throwable th) {
                    // The mapper's step is computed here; if it throws as well, that error
                    // propagates.
                    return ((ErrorMapper) arg).handle(th).compute();
                }
            case 4: {
                CertificationResult cached = (CertificationResult) arg;
                // Any other cached state falls through to a fresh query.
                if (cached.state == CertificationState.ADULT || cached.state == CertificationState.MINOR) {
                    return new LoadResult(cached);
                }
                CertificationState state;
                try {
                    // Kind 3 runs first and its result is discarded; kind 2 then gives the state.
                    new CertificationLoader(context, 3).compute();
                    state = (CertificationState) new CertificationLoader(context, 2).compute().value;
                } catch (Throwable th) {
                    // On any failure, the state comes from UnifiedTaskHandler kind 0's answer to
                    // the error.
                    state = (CertificationState) new UnifiedTaskHandler(0).handle(th).compute().value;
                }
                return new LoadResult(new CertificationResult(CertificationSource.FAST_QUERY, state));
            }
            default: {
                VerificationResult result = (VerificationResult) arg;
                // apply writes asynchronously, so the result returns without waiting for the
                // write.
                context.getSharedPreferences("halo_certification", 0).edit()
                        .putLong("halo_certification_birthday", result.birthday).apply();
                return new LoadResult(result);
            }
        }
    }

    @Override
    public void release() {
        // Steps built from a context have no source to release.
        if (source != null) {
            source.release();
        }
        super.release();
    }
}
