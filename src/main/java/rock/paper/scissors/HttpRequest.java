package rock.paper.scissors;

import java.util.HashMap;

/**
 * Timeouts start at 5000 and retries at 1; headers and params start empty.
 */
public final class HttpRequest {
    public String url;
    /** 1 is GET, 2 is POST with the params as a form body. */
    public int method;
    public VmFactory converter;
    public int connectTimeout = 5000;
    public int readTimeout = 5000;
    public int maxRetries = 1;
    public final HashMap headers = new HashMap();
    public final HashMap params = new HashMap();
}
