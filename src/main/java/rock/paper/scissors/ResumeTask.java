package rock.paper.scissors;

/** Resumes a waiting coroutine once its delay is over. */
public interface ResumeTask extends Runnable {
}
