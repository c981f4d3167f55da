package rock.paper.scissors;

/** The prompt a timed task shows. */
public class Prompt {
}
