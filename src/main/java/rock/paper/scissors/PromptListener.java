package rock.paper.scissors;

/** Listens to a timed task's prompt. */
public interface PromptListener {
}
