package rock.paper.scissors;

import okhttp3.MediaType;

/** A session's state: the media type its parts are sent as. */
public final class SessionStatus {
    public final MediaType type;

    public SessionStatus(MediaType type) {
        this.type = type;
    }
}
