package com.aliyun.sls.android.producer;

/** Stand-in for the Aliyun SLS Android producer's exception: a config it cannot work with. */
public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
