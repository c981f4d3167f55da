package rock.paper.scissors;

/**
 * The edit in progress on a disk cache entry; while an entry has one, no snapshot of it is given.
 */
public final class Editor {
}
