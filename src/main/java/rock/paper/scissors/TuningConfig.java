/*
 * Plain mutable holder of network tuning settings whose fields are public and set directly.
 * Nothing here checks the minimums or limits against the values they pair with.
 */
package rock.paper.scissors;

public final class TuningConfig {
    public String serverHost;
    public String serverPath;
    public int connectTimeout;
    public int readTimeout;
    public int maxBufferSize;
    public boolean retryEnabled;
    public boolean cacheEnabled;
    public boolean logEnabled;
    public int minConnectTimeout;
    public int minReadTimeout;
    public int maxBufferLimit;
    public boolean retryOnFailure;
    public boolean verifyHost;
    public boolean useCompression;
    public boolean useCache;
    public boolean useCertPinning;

    /**
     * Host and path start null until assigned. Both timeouts and their minimums start at 50,
     * buffer size and limit both start at 200, and all eight flags start true. No unit for the
     * numbers is fixed here.
     */
    public TuningConfig() {
        serverHost = null;
        serverPath = null;
        connectTimeout = 50;
        readTimeout = 50;
        maxBufferSize = 200;
        retryEnabled = true;
        cacheEnabled = true;
        logEnabled = true;
        minConnectTimeout = 50;
        minReadTimeout = 50;
        maxBufferLimit = 200;
        retryOnFailure = true;
        verifyHost = true;
        useCompression = true;
        useCache = true;
        useCertPinning = true;
    }
}
