package rock.paper.scissors;

/** Hands an event on to whoever listens for it. */
public interface Dispatcher extends DispatchSource {
    void dispatch(DispatchEvent event);
}
