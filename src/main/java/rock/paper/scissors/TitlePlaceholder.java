package rock.paper.scissors;

/** The title part that a StaggeredLayoutParams is laid out with. */
public class TitlePlaceholder {
}
