package rock.paper.scissors;

/** Where a screen's long-lived state objects are kept across configuration changes. */
public class ModelStore {
}
