/*
 * Downloads task.url into task.path with two requests: a first GET only reads the response headers
 * to learn Content-Length, then a second GET with a Range header streams the body into the file.
 * Events go to task.events in order: DownloadStarted, then throttled DownloadProgress events
 * carrying the bytes written and the expected length, which is zero when unknown. Both requests
 * bypass the cache and share one client, and any unsuccessful response throws with its message.
 */
package rock.paper.scissors

import android.os.SystemClock
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class FileDownloader(val task: DownloadTask) {
    companion object {
        /**
         * Shared by every FileDownloader; a zero connect timeout means no limit, while callTimeout
         * caps the whole call at 15 s, reading the body included.
         */
        val client: OkHttpClient =
            OkHttpClient().newBuilder().apply {
                connectTimeout(0, TimeUnit.MILLISECONDS)
                readTimeout(15000, TimeUnit.MILLISECONDS)
                writeTimeout(15000, TimeUnit.MILLISECONDS)
                callTimeout(15000, TimeUnit.MILLISECONDS)
            }.build()
    }

    val file = File(task.path)

    suspend fun download() {
        task.events.emit(DownloadStarted(task))
        val requestHeaders = requestHeaders()
        with(requestHeaders) {
            // A Content-Length of 1000 gives 1000 and the range bytes=0-999, while a missing
            // header gives 0; a non-numeric value makes toLong throw.
            val length =
                this["Content-Length"]?.toLong()
                    ?: this["content-length"]?.toLong()
                    ?: 0L
            client.newCall(
                Request.Builder()
                    // The last position is inclusive; an unknown length asks for the whole file.
                    .addHeader("RANGE", "bytes=0-${if (length > 0) length - 1 else ""}")
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .url(task.url)
                    .build()
            ).execute().use { response ->
                if (response.isSuccessful) {
                    // A failed answer, or one with no body, throws, so the caller records no download.
                    (response.body ?: throw Exception(response.message)).let { body ->
                        val buffer = ByteArray(128 * 1024)
                        val output = RandomAccessFileWriter(file)
                        output.use {
                            output.seek(0)
                            var totalBytesRead = 0L
                            var lastPublishTime = 0L
                            // Holds the count last emitted: with chunks of 131072 and then 73728
                            // bytes inside one interval, it stays at 131072 while the total
                            // reaches 204800, so the closing emit fires.
                            var publishedBytes = 0L
                            while (true) {
                                // read returns -1 only at the end of the body, and a chunk can be
                                // any size up to the 128 KiB buffer.
                                val chunkSize = body.source().inputStream().read(buffer)
                                if (chunkSize == -1) {
                                    break
                                }
                                output.write(buffer, 0, chunkSize)
                                // Each chunk is flushed and synced before it is counted, so a
                                // reported total covers only bytes already passed to sync.
                                output.flush()
                                output.fd.sync()
                                totalBytesRead += chunkSize
                                val now = SystemClock.elapsedRealtime()
                                with(task) {
                                    // Progress is reported at most once per reporting interval.
                                    if (now - lastPublishTime >= reportIntervalMs) {
                                        events.emit(DownloadProgress(task, totalBytesRead, length))
                                        lastPublishTime = now
                                        publishedBytes = totalBytesRead
                                    }
                                }
                            }
                            // The final byte count goes out even when it fell inside the interval.
                            if (publishedBytes != totalBytesRead) task.events.emit(DownloadProgress(task, totalBytesRead, length))
                        }
                    }
                } else throw Exception(response.message)
            }
        }
    }

    /**
     * Issues a full GET only for its headers; use closes the response with the body unread, and an
     * unsuccessful status throws before any header is copied.
     */
    private suspend fun requestHeaders(): Map<String, String> {
        val request = Request.Builder()
            .cacheControl(CacheControl.FORCE_NETWORK)
            .url(task.url)
            .build()
        return client.newCall(request).execute().use { response ->
            // Header names are case-insensitive: a server may send "Content-length".
            val headers = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            if (!response.isSuccessful) {
                throw Exception(response.message)
            }
            // If a header name repeats, only its last value is kept, because later puts overwrite
            // earlier ones.
            for (i in 0 until response.headers.size) {
                headers[response.headers.name(i)] = response.headers.value(i)
            }
            headers
        }
    }
}
