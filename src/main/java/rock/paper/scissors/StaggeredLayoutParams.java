package rock.paper.scissors;

/**
 * The layout parameters of an item in a StaggeredGridLayoutManager's list.
 */
public final class StaggeredLayoutParams extends ListItemLayoutParams {
   /**
    * Stays null until the owner sets it; the constructor leaves it unset.
    */
   public TitlePlaceholder title;

   protected StaggeredLayoutParams() {
      // Both base arguments are zero.
      super(0, 0);
   }
}
