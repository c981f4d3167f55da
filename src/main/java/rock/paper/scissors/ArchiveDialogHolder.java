package rock.paper.scissors;

/**
 * Holder for an archive dialog whose only extra view is its title.
 */
public final class ArchiveDialogHolder extends BaseHolder {
   public TitleView title;

   protected ArchiveDialogHolder() {
      // Both base arguments are zero.
      super(0, 0);
   }
}
