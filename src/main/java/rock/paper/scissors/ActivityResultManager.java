package rock.paper.scissors;

/** Where a screen's requests for activity results are registered. */
public class ActivityResultManager {
}
