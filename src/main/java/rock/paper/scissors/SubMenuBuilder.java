package rock.paper.scissors;

/** The menu that a menu item opens. */
public class SubMenuBuilder extends MenuBuilder {
}
