package com.aliyun.sls.android.producer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Aliyun SLS Android producer's client: it keeps the logs it is given (there is
 * no SLS service here) so that they can be looked at.
 */
public class LogProducerClient {
    public final List<Log> logs = new ArrayList<>();

    public interface IAddLogInterceptor {
        void onBeforeLogAdded(Log log);
    }

    public LogProducerResult addLog(Log log, int flush) {
        logs.add(log);
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
