package rock.paper.scissors;

/** One of the callback groups a BaseFragment takes part in. */
public interface ResultCallbacks {
}
