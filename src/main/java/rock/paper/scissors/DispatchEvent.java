package rock.paper.scissors;

/** An event handed to a Dispatcher. */
public class DispatchEvent {
}
