package rock.paper.scissors;

import java.io.IOException;

/**
 * A zip entry stream whose decrypter depends on which constructor ran. The four-argument one sets
 * mode 0, and the five-argument one sets mode 1.
 */
public final class DecryptingEntryStream extends ZipEntryStream {
    // 0: createDecrypter makes a pass-through decrypter; 1: a ZipCrypto one keyed by the entry header.
    public final int mode;

    public DecryptingEntryStream(InputSource inputSource, ZipEntryHeader header, char[] buf, int len) throws IOException {
        super(inputSource, header, buf, len, true);
        mode = 0;
    }

    @Override
    public final ZipDecrypter createDecrypter(ZipEntryHeader header, char[] buf, boolean allow) throws IOException {
        switch (mode) {
            case 0:
                return new PassThroughDecrypter(17);
            default: {
                long start = header.crc;
                long end = header.lastModifiedTime;
                // 12 bytes is the size of the traditional encryption header that precedes
                // ZipCrypto data. It is read from the stream before the decrypter is made.
                byte[] bytes = new byte[12];
                fill(bytes);
                return new ZipCryptoDecrypter(start, end, allow, bytes, buf);
            }
        }
    }

    public DecryptingEntryStream(InputSource inputSource, ZipEntryHeader header, char[] buf, int len, boolean allow) throws IOException {
        super(inputSource, header, buf, len, allow);
        mode = 1;
    }
}
