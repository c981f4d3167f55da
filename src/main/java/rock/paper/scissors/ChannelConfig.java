package rock.paper.scissors;

/**
 * Shared channel settings; the default buffer size is read from a system property.
 */
public final class ChannelConfig {
    public static final ChannelConfig instance = new ChannelConfig();
    /**
     * Defaults to 64, within the range 1 to Integer.MAX_VALUE - 1.
     */
    public static final int defaultBufferSize = ApiClient.readIntProperty("kotlinx.coroutines.channels.defaultBuffer", 64, 1, Integer.MAX_VALUE - 1);
}
