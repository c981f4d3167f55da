package rock.paper.scissors;

/** A value made on its first read and kept. */
public interface LazyValue {
    Object getValue();
}
