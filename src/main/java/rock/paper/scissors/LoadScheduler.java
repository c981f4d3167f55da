package rock.paper.scissors;

/** Kind 7 starts the loader's certification check again. */
public final class LoadScheduler implements Runnable {
    public final int kind;
    public final AdLoader owner;

    public LoadScheduler(int kind, AdLoader owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startLoading();
    }
}
