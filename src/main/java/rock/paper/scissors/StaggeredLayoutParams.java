package rock.paper.scissors;

/**
 * Holder for an archive dialog whose only extra view is its title.
 */
public final class StaggeredLayoutParams extends ListItemLayoutParams {
   public TitlePlaceholder title;

   protected StaggeredLayoutParams() {
      // Both base arguments are zero.
      super(0, 0);
   }
}
