package rock.paper.scissors;

import java.util.ArrayList;

/** The registered step hooks, applied in registration order. */
public final class InterceptorRegistry {
    public static final ArrayList<Interceptor> interceptors = new ArrayList<>();
}
