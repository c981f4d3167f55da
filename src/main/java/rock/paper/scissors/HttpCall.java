package rock.paper.scissors;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Sends the request and yields the server's answer; an error status throws HttpErrorException. */
public final class HttpCall extends LoadStep {
    public final HttpRequest request;

    public HttpCall(HttpRequest request) {
        this.request = request;
    }

    @Override
    public LoadResult compute() throws IOException {
        IOException failure = null;
        // Math.max(1, ...) gives at least one attempt even when maxRetries is 0 or negative, so
        // failure is never null when the loop ends.
        for (int attempt = 0; attempt < Math.max(1, request.maxRetries); attempt++) {
            try {
                return new LoadResult(send());
            } catch (HttpErrorException e) {
                throw e;
            } catch (IOException e) {
                // Other I/O failures are kept and tried again; only the last one is thrown.
                failure = e;
            }
        }
        throw failure;
    }

    private RawResponse send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.resolve(request.url)).openConnection();
        try {
            connection.setConnectTimeout(request.connectTimeout);
            connection.setReadTimeout(request.readTimeout);
            for (Object header : request.headers.entrySet()) {
                Map.Entry entry = (Map.Entry) header;
                connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            // Method 2 sends the params as a form-encoded POST body; any other value leaves the
            // connection on its default, GET.
            if (request.method == 2) {
                byte[] body = request.converter.encode(request.params);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + request.converter.charset);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                // The error body is copied into memory because disconnect in finally ends the
                // connection before the caller reads it. With no error stream, the body is empty.
                InputStream error = connection.getErrorStream();
                throw new HttpErrorException(code, new ByteArrayInputStream(error == null ? new byte[0] : readAll(error)));
            }
            try (InputStream in = connection.getInputStream()) {
                return new RawResponse(code, new String(readAll(in), "UTF-8"));
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Reads until end of stream and leaves closing the stream to the caller.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
