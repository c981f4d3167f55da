package rock.paper.scissors;

/** What a page fetch keeps across a suspension. */
public class PageContext {
}
