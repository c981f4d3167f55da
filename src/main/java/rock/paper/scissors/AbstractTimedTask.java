/*
 * Abstract timed task exposing a timestamp and a prompt, and accepting prompt listeners.
 */
package rock.paper.scissors;

public abstract class AbstractTimedTask {

    public abstract long getTimestamp();

    public abstract Prompt getPrompt();

    public abstract void attach(PromptListener listener);
}
