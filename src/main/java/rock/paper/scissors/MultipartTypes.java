package rock.paper.scissors;

import okhttp3.MultipartBody;

/** The states a MultipartBuilder starts in. */
public final class MultipartTypes {
    /** A new builder sends its parts as multipart/mixed. */
    public static final ContentType INITIAL = new ContentType(MultipartBody.MIXED);
}
