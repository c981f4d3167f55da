package rock.paper.scissors;

/** The call a page fetch waits on. */
public class Delegate {
}
