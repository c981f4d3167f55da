package rock.paper.scissors;

import kotlin.jvm.internal.Intrinsics;

/** Argument checks. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    /** Throws a NullPointerException naming the parameter when the value is null. */
    public static void checkNotNullParameter(Object value, String name) {
        // The exception message names the parameter, so pass the parameter's real name.
        Intrinsics.checkNotNullParameter(value, name);
    }
}
