package rock.paper.scissors;

/** Makes ByteSequences. */
public final class ByteSequenceFactory {
    private ByteSequenceFactory() {
    }

    /** The bytes written as hex digits, two per byte. */
    public static ByteSequence decodeHex(String hex) {
        // An odd length can't split into byte pairs. "0aFF" gives {0x0a, (byte) 0xff}, and a
        // non-hex pair throws NumberFormatException.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: " + hex);
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new ByteSequence(data);
    }
}
