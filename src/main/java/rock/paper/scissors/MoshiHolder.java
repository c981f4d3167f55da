package rock.paper.scissors;

import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class MoshiHolder {
    /**
     * Made on first getMoshi and then shared; Kotlin's lazy is synchronized by default, so every
     * thread gets the same instance.
     */
    public static final Lazy moshiHolder = LazyKt.lazy(ConfigValueInitializer.moshi::produce);

    /**
     * Throws a null-check failure naming the getter if the holder yields null.
     */
    public static Moshi getMoshi() {
        Object value = moshiHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-moshi>(...)");
        return (Moshi) value;
    }
}
