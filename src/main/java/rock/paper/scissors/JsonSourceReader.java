package rock.paper.scissors;

/** Reads JSON from a response's bytes. */
public final class JsonSourceReader extends JsonStreamReader {
    public final BufferedByteSource source;

    public JsonSourceReader(BufferedByteSource source) {
        this.source = source;
    }

    /** The kind of the next value from its first byte; names are not told apart from strings. */
    @Override
    public int peek() {
        int next = source.peekNonWhitespace();
        switch (next) {
            // The source has no more bytes: end of document.
            case -1:
                return 10;
            case '[':
                return 1;
            case ']':
                return 2;
            case '{':
                return 3;
            case '}':
                return 4;
            case '"':
                return 6;
            case 't':
            case 'f':
                return 8;
            case 'n':
                return 9;
            default:
                // Digits, '-' and any other byte land here, so unexpected input reads as a number.
                return 7;
        }
    }
}
