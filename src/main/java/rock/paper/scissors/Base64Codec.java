package rock.paper.scissors;

import java.nio.charset.StandardCharsets;

/** A Base64 encoding table: the 64 alphabet characters as bytes, in value order. */
public final class Base64Codec {
    public final byte[] table;

    private Base64Codec(byte[] table) {
        this.table = table;
    }

    public static Base64Codec createTable(String alphabet) {
        return new Base64Codec(alphabet.getBytes(StandardCharsets.US_ASCII));
    }
}
