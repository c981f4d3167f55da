package rock.paper.scissors;

/** Kind 7 starts the runner's certification check again. */
public final class RestartLoadingRunnable implements Runnable {
    public final int kind;
    public final CertificationRunner owner;

    public RestartLoadingRunnable(int kind, CertificationRunner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startLoading();
    }
}
