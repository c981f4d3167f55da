package rock.paper.scissors;

import java.nio.charset.StandardCharsets;

/** A Base64 encoding table: the 64 alphabet characters as bytes, in value order. */
public final class Base64Table {
    public final byte[] table;

    private Base64Table(byte[] table) {
        this.table = table;
    }

    public static Base64Table createTable(String alphabet) {
        // US-ASCII is one byte per character, so a 64-character alphabet makes a 64-byte table.
        return new Base64Table(alphabet.getBytes(StandardCharsets.US_ASCII));
    }
}
