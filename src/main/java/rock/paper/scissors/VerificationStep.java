package rock.paper.scissors;

import android.content.Context;

/** Keeps the certified state in prefs, where the next start's cached-state check finds it. */
public final class VerificationStep extends LoadStep {
    public final Context context;
    public final CertificationState state;
    public final int kind;

    public VerificationStep(Context context, CertificationState state, int kind) {
        this.context = context;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public LoadResult compute() {
        // Mode 0 is private. The enum's ordinal is stored, so reordering CertificationState
        // changes what saved values mean.
        context.getSharedPreferences("halo_certification", 0).edit()
                .putInt("halo_certification_state", state.ordinal())
                .putBoolean("halo_certification_is_fast_certificated", kind != 0).apply();
        // Returns the same state it stored.
        return new LoadResult(state);
    }
}
