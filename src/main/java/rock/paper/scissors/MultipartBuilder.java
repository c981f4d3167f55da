package rock.paper.scissors;

import java.util.ArrayList;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class MultipartBuilder {
    public final MultipartBoundary sessionKey;
    public ContentType sessionState;
    public final ArrayList events;

    /**
     * Each session gets a random UUID key, starts in INITIAL state and has an empty event list.
     */
    public MultipartBuilder() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        this.sessionKey = SessionKeyFactory.create(uuid);
        this.sessionState = MultipartTypes.INITIAL;
        this.events = new ArrayList<>();
    }
}
