package rock.paper.scissors;

/** The days the play-time window applies to: exact days (epoch seconds) and weekday rules. */
public final class TimeCycle {
    /**
     * Declared as Object; both start as empty raw ArrayLists.
     */
    public Object days = new java.util.ArrayList();
    public Object weekdays = new java.util.ArrayList();
}
