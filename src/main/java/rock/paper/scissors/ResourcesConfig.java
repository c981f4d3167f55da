package rock.paper.scissors;

/** How far the plug-in's resources are set up; 0 until they are. */
public final class ResourcesConfig {
    public static int state;

    private ResourcesConfig() {
    }
}
