package rock.paper.scissors;

import java.io.Closeable;
import java.io.IOException;

/**
 * Reads the frames of a connection and hands each to the given owner.
 */
public abstract class FrameHandler implements Closeable {
    /** Reads what opens the connection (its preface). */
    public abstract void start(ResourceOwner owner) throws IOException;

    /** Reads one frame; false when there is none left. */
    public abstract boolean nextFrame(boolean requireSettings, ResourceOwner owner) throws IOException;

    /** The task the frames are read for; call runs the reading and returns its result. */
    public interface ResourceOwner {
        /**
         * Returns Object, so each caller casts the result to whatever its reading produced.
         */
        Object call();
    }
}
