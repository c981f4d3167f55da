package rock.paper.scissors;

import java.util.ArrayList;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class MultipartBuilder {
    public final MultipartBoundary sessionKey;
    public ContentType sessionState;
    public final ArrayList events;

    /**
     * Each builder gets a random UUID boundary, starts with the INITIAL type and has no parts yet.
     */
    public MultipartBuilder() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        this.sessionKey = SessionKeyFactory.create(uuid);
        this.sessionState = MultipartTypes.INITIAL;
        this.events = new ArrayList<>();
    }
}
