/*
 * Runs one deferred action chosen by kind: it either calls onCreate on its target or sends a ping
 * through the target sink's writer.
 */
package rock.paper.scissors;

import java.io.IOException;

public final class DeferredCloseTask extends BaseTask {
    public final int kind;
    public final Object target;

    public DeferredCloseTask(int kind, Object target, String key) {
        super(key, true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long execute() {
        Object t = this.target;
        // Kind 0 calls onCreate on a ResourceOwner. Every other kind sends a PING on the sink's
        // stream.
        switch (kind) {
            case 0:
                ((ResourceOwner) t).onCreate();
                break;
            default:
                StreamSink sink = (StreamSink) t;
                FrameWriter writer = sink.stream;
                try {
                    writer.ping(2, 0, false);
                } catch (IOException e) {
                    sink.handleError(e);
                }
                break;
        }
        // Returns -1 for every kind.
        return -1L;
    }
}
