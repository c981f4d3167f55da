package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun SLS Android producer's Log (the SDK is not served): one log's fields,
 * in the order they were put.
 */
public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();

    /** A null value is kept as an empty string, as the SDK does; a null or empty key is ignored. */
    public void putContent(String key, String value) {
        if (key == null || key.isEmpty()) return;
        content.put(key, value == null ? "" : value);
    }

    public Map<String, String> getContent() {
        return content;
    }
}
