package rock.paper.scissors;

/** Where a screen's saved instance state is registered. */
public class SavedStateStore {
}
