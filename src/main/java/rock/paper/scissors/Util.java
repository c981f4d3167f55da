package rock.paper.scissors;

/**
 * Small helpers of the disk cache.
 */
public final class Util {
    /**
     * Zero-length, so one instance can be shared: it holds nothing to change.
     */
    public static final byte[] bytes = new byte[0];

    private Util() {
    }

    /** Closes the resource, ignoring any failure; a null one is skipped. */
    public static void closeQuietly(Resource resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (RuntimeException e) {
            // Only checked exceptions are swallowed; a RuntimeException from close propagates.
            throw e;
        } catch (Exception ignored) {
        }
    }
}
