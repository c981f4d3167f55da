package rock.paper.scissors;

/** The title part that an StaggeredLayoutParams is laid out with. */
public class TitlePlaceholder {
}
