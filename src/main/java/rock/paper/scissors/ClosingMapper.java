/*
 * Reads a Source's whole body into an in-memory Buffer and returns it with the source's status and
 * length as a BufferedResult.
 */
package rock.paper.scissors;

import okio.Buffer;

public final class ClosingMapper implements Mapper {

    public final static ClosingMapper INSTANCE = new ClosingMapper();

    @Override
    public final Object map(Object input) {
        Source source = (Source) input;
        try {
            final Buffer copied = new Buffer();
            source.getReader().readAll(copied);
            ContentType status = source.getStatus();

            long length = source.getLength();
            return new BufferedResult(status, length, copied);
        } finally {
            // Runs whether reading succeeds or throws, so the source is closed on every call.
            source.close();
        }
    }
}
