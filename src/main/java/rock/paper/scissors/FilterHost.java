package rock.paper.scissors;

/** What a CursorFilter filters for. */
public interface FilterHost {
}
