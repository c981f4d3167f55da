package rock.paper.scissors;

/** Marks work that may block its thread. */
public class SessionKeyFactory {
}
