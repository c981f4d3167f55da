package rock.paper.scissors;

/** Reads an encoded JSON string, skipping the leading UTF-8 BOM (if present), converting
 * it to a Java object using a delegate {@code jsonSource}. */
public final class BomStrippingJsonAdapter implements ResponseConverter {
    /**
     * The three-byte UTF-8 byte order mark some servers put before JSON text.
     */
    public static final ByteSequence prefixBytes;
    public final JsonValueAdapter jsonSource;

    static {
        prefixBytes = ByteSequenceFactory.decodeHex("EFBBBF");
    }

    public BomStrippingJsonAdapter(JsonValueAdapter jsonSource) {
        this.jsonSource = jsonSource;
    }

    /**
     * Always closes the response body, including when parsing or the trailing-content check
     * throws.
     */
    @Override
    public final Object read(Object value) {
        HttpResponseBody body = (HttpResponseBody) value;
        BufferedByteSource source = body.source();
        Object result;

        try {
            if (source.startsWith(prefixBytes)) {
                // Skipping the mark before parsing keeps the JSON reader from failing on its first
                // byte.
                source.skip(prefixBytes.data.length);
            }

            JsonSourceReader jsonReader = new JsonSourceReader(source);
            result = jsonSource.fromJson(jsonReader);
            // any token other than 10 means input is left after the value
            if (jsonReader.peek() != 10) {
                // Rejects trailing data so a response holding more than one value is not silently
                // cut off.
                throw new JsonFormatException(
                    "JSON document was not fully consumed."
                );
            }
        } finally {
            body.close();
        }
        return result;
    }
}
