package rock.paper.scissors;

import okhttp3.MediaType;

/** A body's media type. */
public final class ContentType {
    public final MediaType type;

    public ContentType(MediaType type) {
        // The type is kept as given, and nothing here checks it for null.
        this.type = type;
    }
}
