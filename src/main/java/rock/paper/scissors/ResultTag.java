package rock.paper.scissors;

/** The tag half of a ResultPair; its toString is what the pair prints. */
public interface ResultTag {
}
