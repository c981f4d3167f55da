package rock.paper.scissors;

/** Checks on values that must be present, and the lookups they guard. */
public final class NullChecks {
    private NullChecks() {
    }

    /** The candidate looked at, unchanged. */
    public static Object add(Object value) {
        // Returns its argument as it is; nothing is checked.
        return value;
    }

    /**
     * An enum passed as an int (its ordinal plus one, as the build stores enums) must not be 0,
     * which stands for null.
     */
    public static void checkNotNullEnum(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws a NullPointerException when the value is null. */
    public static void validate(Object value) {
        if (value == null) {
            // Unlike checkNotNullEnum, this exception carries no message or name.
            throw new NullPointerException();
        }
    }

    /** The value looked up, unchanged; null when nothing was found. */
    public static Object map(Object value) {
        return value;
    }

    /** Maps the 1-based state and order codes to the 0-based branch that a switch takes. */
    public static int stateOf(int code) {
        // Code 1 gives branch 0; code 0, which stands for null, gives -1.
        return code - 1;
    }
}
