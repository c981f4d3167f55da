package rock.paper.scissors;

/** A piece of work a TaskRunner runs or cancels. */
public interface Task extends Runnable {
}
