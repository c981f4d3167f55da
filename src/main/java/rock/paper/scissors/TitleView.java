package rock.paper.scissors;

/** The title part that an ArchiveDialogHolder is laid out with. */
public class TitleView {
}
