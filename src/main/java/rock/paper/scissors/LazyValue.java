package rock.paper.scissors;

import kotlin.Lazy;

/** A value made on first use and kept (kotlin's Lazy); get() reads it like getValue(). */
public interface LazyValue extends Lazy<Object> {
    /**
     * A default method, so implementers only supply kotlin's getValue.
     */
    default Object get() {
        return getValue();
    }
}
