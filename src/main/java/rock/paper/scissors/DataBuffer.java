package rock.paper.scissors;

import okio.Buffer;

/** The bytes a Source reads into, in an okio Buffer. */
public final class DataBuffer {
    /**
     * Each DataBuffer owns one Buffer for its whole life, since the field is final.
     */
    public final Buffer buffer = new Buffer();
}
