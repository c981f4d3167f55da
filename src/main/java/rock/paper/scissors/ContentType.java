package rock.paper.scissors;

import okhttp3.MediaType;

/** A multipart body's type: the media type its parts are sent as. */
public final class ContentType {
    public final MediaType type;

    public ContentType(MediaType type) {
        this.type = type;
    }
}
