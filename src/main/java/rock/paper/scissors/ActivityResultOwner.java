package rock.paper.scissors;

/**
 * Implemented by screens that hand out their ActivityResultManager.
 */
public interface ActivityResultOwner {
    ActivityResultManager getActivityResultRegistry();
}
