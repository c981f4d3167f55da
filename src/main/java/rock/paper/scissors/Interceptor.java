package rock.paper.scissors;

/** A hook that may wrap the steps the plug-in builds; one that has nothing to add returns the step. */
public interface Interceptor {
    /**
     * Both methods default to the unchanged step; override only the one that is needed.
     */
    default LoadStep intercept(LoadStep step) {
        return step;
    }

    /** The certification request, with the name and ID number it sends. */
    default LoadStep intercept(LoadStep step, String name, String idNumber) {
        return step;
    }
}
