package rock.paper.scissors;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream of a zip entry's data. Built over another ZipEntryStream it reads that one on; built over the
 * raw InputSource it runs what it reads through the ZipDecrypter that createDecrypter makes for the entry,
 * made on the first read so that a subclass's own fields are set by then.
 */
public abstract class ZipEntryStream extends InputStream {
    private final InputStream source;
    private final ZipEntryHeader header;
    private final char[] buf;
    private final boolean allow;
    private final byte[] single = new byte[1];
    private ZipDecrypter decrypter;

    /**
     * The chained form has no header, so it never gets a decrypter.
     */
    public ZipEntryStream(ZipEntryStream source) {
        this.source = source;
        this.header = null;
        this.buf = null;
        this.allow = false;
    }

    public ZipEntryStream(InputSource inputSource, ZipEntryHeader header, char[] buf, int len, boolean allow) throws IOException {
        this.source = inputSource;
        this.header = header;
        this.buf = buf;
        this.allow = allow;
    }

    /** The entry's decrypter; the plain form passes the data through unchanged. */
    public ZipDecrypter createDecrypter(ZipEntryHeader header, char[] buf, boolean allow) throws IOException {
        // The 0 passed to PassThroughDecrypter is kept as is.
        return new PassThroughDecrypter(0);
    }

    /** Reads exactly bytes.length raw bytes, such as an encryption header. */
    public final void fill(byte[] bytes) throws IOException {
        int done = 0;
        while (done < bytes.length) {
            // read may return fewer bytes than asked, so the loop continues until the array is
            // full.
            int n = source.read(bytes, done, bytes.length - done);
            if (n < 0) {
                throw new IOException("Unexpected end of stream");
            }
            done += n;
        }
    }

    @Override
    public int read() throws IOException {
        // & 0xFF maps bytes -128..-1 to 128..255, so a 0xFF byte is not mistaken for -1, the end.
        return read(single, 0, 1) == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Made lazily: createDecrypter is overridable, and a subclass's fields are unset while
        // this constructor runs.
        if (header != null && decrypter == null) {
            decrypter = createDecrypter(header, buf, allow);
        }
        int n = source.read(b, off, len);
        // Only the bytes actually read are decrypted, in place; end of stream and 0-byte reads
        // skip it.
        if (n > 0 && decrypter != null) {
            decrypter.decryptData(b, off, n);
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        // Closes the underlying stream or source too.
        source.close();
    }
}
