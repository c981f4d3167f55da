package rock.paper.scissors;

/** A type tag that StartIndexConstants extends. */
public interface StartIndexBase {
}
