package com.aliyun.sls.android.producer;

/** Stand-in for the Aliyun SLS Android producer's result codes (the ones this stand-in gives). */
public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_INVALID,
    LOG_PRODUCER_WRITE_ERROR;

    /** The code's result, by its number; an unknown number gives null. */
    public static LogProducerResult fromInt(int code) {
        LogProducerResult[] all = values();
        return code >= 0 && code < all.length ? all[code] : null;
    }
}
