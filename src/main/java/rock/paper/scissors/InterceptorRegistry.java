package rock.paper.scissors;

import com.aliyun.sls.android.producer.LogProducerClient;

import java.util.ArrayList;

/** Hooks registered for the plug-in's pipelines. */
public final class InterceptorRegistry {
    /** Each one sees a statistics log before it is queued (SlsLogReporter.dispatchLog). */
    public static final ArrayList<LogProducerClient.IAddLogInterceptor> logInterceptors = new ArrayList<>();
}
