package rock.paper.scissors;

import okhttp3.MultipartBody;

/** The states a Session starts in. */
public final class SessionState {
    /** A new session sends its parts as multipart/mixed. */
    public static final SessionStatus INITIAL = new SessionStatus(MultipartBody.MIXED);
}
