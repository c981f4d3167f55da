package com.aliyun.sls.android.producer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for the Aliyun SLS Android producer's HTTP helper: one plain request. */
public class LogProducerHttpTool {
    /**
     * Sends the request with the headers given as name, value, name, value...; returns the HTTP
     * status, or -1 when the request could not be made.
     */
    public static int android_http_post(String url, String method, String[] header, byte[] body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            for (int i = 0; header != null && i + 1 < header.length; i += 2) {
                connection.setRequestProperty(header[i], header[i + 1]);
            }
            if (body != null && body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            return status;
        } catch (IOException e) {
            return -1;
        }
    }
}
