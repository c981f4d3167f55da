package rock.paper.scissors;

/** The host of a screen fragment, which is told when the fragment has finished. */
public class FragmentHost {
    public boolean finished;

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
