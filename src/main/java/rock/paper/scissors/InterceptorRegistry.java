package rock.paper.scissors;

import com.aliyun.sls.android.producer.LogProducerClient;

import java.util.ArrayList;

/** Hooks registered for the plug-in's pipelines, applied in registration order. */
public final class InterceptorRegistry {
    /** Each one sees a statistics log before it is queued (SlsLogReporter.dispatchLog). */
    public static final ArrayList<LogProducerClient.IAddLogInterceptor> logInterceptors = new ArrayList<>();
    /** The certification steps' hooks. */
    public static final ArrayList<Interceptor> interceptors = new ArrayList<>();
}
