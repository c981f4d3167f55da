package rock.paper.scissors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin runtime helpers for the Java pieces. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** The initializer's value, made once on the first read (kotlin's synchronized lazy). */
    public static LazyValue lazy(Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
