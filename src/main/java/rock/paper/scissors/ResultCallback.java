package rock.paper.scissors;

public interface ResultCallback {
    /**
     * Called once a FontProvider result is available.
     */
    void onResult(FontProvider fontProvider);
}
