package rock.paper.scissors;

/** What ActivityMonitor keeps for an activity class from its last create. */
public final class ActivityState {
}
