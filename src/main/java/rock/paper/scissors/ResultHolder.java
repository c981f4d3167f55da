package rock.paper.scissors;

/** A mutable slot a suspend function leaves its result in (kotlin's ObjectRef). */
public final class ResultHolder {
    public Object value;
}
