package rock.paper.scissors;

/**
 * Read once when the class loads; later changes to the processors available are not picked up.
 */
public abstract class CoreCount {

    /**
     * The number of cores available on the device
     */
    public static final int coreCount = Runtime.getRuntime().availableProcessors();

}
