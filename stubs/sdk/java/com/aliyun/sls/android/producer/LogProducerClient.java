package com.aliyun.sls.android.producer;

import android.app.ActivityThread;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Aliyun SLS Android producer's client. Instead of sending, it appends each log
 * it is given, as one JSON line, to files/sls/&lt;project&gt;-&lt;logstore&gt;.jsonl under the
 * app's files folder, so a run can read what was logged. The buffer limit caps that file.
 */
public class LogProducerClient {
    /** Called with each log before it is kept. */
    public interface IAddLogInterceptor {
        void onBeforeLogAdded(Log log);
    }

    private final LogProducerConfig config;

    public LogProducerClient(LogProducerConfig config) throws LogProducerException {
        if (config == null) throw new LogProducerException("no config");
        this.config = config;
    }

    /** flush (1) or not (0) makes no difference here: each log is written at once. */
    public LogProducerResult addLog(Log log, int flush) {
        if (log == null) return LogProducerResult.LOG_PRODUCER_INVALID;
        String line = new JSONObject(log.getContent()).toString() + "\n";
        File dir = new File(ActivityThread.currentApplication().getFilesDir(), "sls");
        File file = new File(dir, config.project + "-" + config.logstore + ".jsonl");
        synchronized (LogProducerClient.class) {
            if (file.length() + line.length() > config.maxBufferLimit) {
                return LogProducerResult.LOG_PRODUCER_WRITE_ERROR;
            }
            dir.mkdirs();
            try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                out.write(line);
            } catch (IOException e) {
                return LogProducerResult.LOG_PRODUCER_WRITE_ERROR;
            }
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
