package rock.paper.scissors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Argument checks and lazy values, on kotlin's own. */
public final class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        // Throws NullPointerException naming the parameter when value is null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** The initializer runs once, on the first get(); later reads return what it made. */
    public static LazyValue memoize(Function0<?> initializer) {
        // Synchronized lazy: concurrent first reads run the initializer once, and if it throws,
        // the next get() tries again.
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                // True only after a get() has finished; asking doesn't run the initializer.
                return lazy.isInitialized();
            }
        };
    }
}
