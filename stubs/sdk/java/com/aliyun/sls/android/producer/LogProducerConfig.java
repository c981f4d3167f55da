package com.aliyun.sls.android.producer;

/**
 * Stand-in for the Aliyun SLS Android producer's config: where the logs go (endpoint, project,
 * logstore) and how much it buffers. The stand-in keeps logs on the device and sends nothing, so
 * it has no use for the access key; the packet and thread settings are kept as given.
 */
public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    int packetLogBytes = 1024 * 1024;
    int packetLogCount = 1024;
    int packetTimeout = 3000;
    int maxBufferLimit = 64 * 1024 * 1024;
    int sendThreadCount = 1;

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId,
                             String accessKeySecret) throws LogProducerException {
        if (isEmpty(endpoint) || isEmpty(project) || isEmpty(logstore)) {
            throw new LogProducerException("endpoint, project and logstore are required");
        }
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public void setPacketLogBytes(int bytes) {
        packetLogBytes = bytes;
    }

    public void setPacketLogCount(int count) {
        packetLogCount = count;
    }

    public void setPacketTimeout(int millis) {
        packetTimeout = millis;
    }

    public void setMaxBufferLimit(int bytes) {
        maxBufferLimit = bytes;
    }

    public void setSendThreadCount(int count) {
        sendThreadCount = count;
    }
}
