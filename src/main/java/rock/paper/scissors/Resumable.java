package rock.paper.scissors;

/** A type tag that Selectable extends. */
public interface Resumable {
}
