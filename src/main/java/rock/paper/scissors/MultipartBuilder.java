package rock.paper.scissors;

import java.util.ArrayList;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class MultipartBuilder {
    public final MultipartBoundary boundary;
    public ContentType type;
    public final ArrayList events;

    /**
     * Each builder gets a random UUID boundary, starts with the INITIAL type and has no parts yet.
     */
    public MultipartBuilder() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        // A random UUID makes a clash with part content unlikely; its text is 36 characters in
        // 8-4-4-4-12 hex groups.
        this.boundary = SessionKeyFactory.create(uuid);
        this.type = MultipartTypes.INITIAL;
        this.events = new ArrayList<>();
    }
}
