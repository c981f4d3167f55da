package rock.paper.scissors;
// WIP-TEMP: replaced by the real file from src/pending
public final class ShakeListener {
    public ShakeListener(ToastManager m) { }
}
