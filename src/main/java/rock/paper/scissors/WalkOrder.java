package rock.paper.scissors;

/** A one-argument function. */
public interface WalkOrder {
    Object invoke(Object value);
}
