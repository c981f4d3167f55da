package rock.paper.scissors;

import okhttp3.MultipartBody;

/** The type a MultipartBuilder starts with. */
public final class MultipartTypes {
    /** A new builder sends its parts as multipart/mixed. */
    public static final ContentType INITIAL = new ContentType(MultipartBody.MIXED);
}
