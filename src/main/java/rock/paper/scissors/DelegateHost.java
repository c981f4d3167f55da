package rock.paper.scissors;

/** The activity whose component state a ComponentHostActivity hands out. */
public class DelegateHost extends HostDelegate {
}
