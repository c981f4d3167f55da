package rock.paper.scissors;

/** What a TaskRunner schedules its tasks with. */
public class Scheduler {
}
