package rock.paper.scissors;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes HTTP/2 frames to a connection's output. */
public class FrameWriter implements Closeable {
    public final DataOutputStream sink;

    public FrameWriter(OutputStream out) {
        this.sink = new DataOutputStream(out);
    }

    /**
     * Writes a PING frame carrying the two payload words (flagged as the answer to a ping when ack
     * is set) and flushes it.
     */
    public synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
        // 24-bit length 8, type 6 (PING), flags, stream 0
        sink.writeByte(0);
        // Length 8 fits in 16 bits, so the zero byte before this and this short together form the
        // 24-bit length.
        sink.writeShort(8);
        sink.writeByte(6);
        // Flag 1 is ACK; a plain ping sends 0.
        sink.writeByte(ack ? 1 : 0);
        // Stream 0, because a PING belongs to the whole connection.
        sink.writeInt(0);
        sink.writeInt(payload1);
        sink.writeInt(payload2);
        sink.flush();
    }

    @Override
    public synchronized void close() throws IOException {
        sink.close();
    }
}
