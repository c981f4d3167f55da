package rock.paper.scissors;

/** Something events can be dispatched through. */
public interface DispatchSource {
}
