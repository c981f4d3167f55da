package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;

/** Null-safe equality, as kotlin's ==. */
public final class ObjectChecks {
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first's equals decides, never second's.
        return Intrinsics.areEqual(first, second);
    }
}
