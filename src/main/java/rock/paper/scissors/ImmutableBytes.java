package rock.paper.scissors;

import java.util.Arrays;

/**
 * An immutable string of bytes; equal when the bytes are.
 */
public final class ImmutableBytes {
    private final byte[] data;

    public ImmutableBytes(byte[] data) {
        // Copied so that later writes to the caller's array cannot change this value or its hash
        // code. A null array throws NullPointerException.
        this.data = data.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImmutableBytes && Arrays.equals(this.data, ((ImmutableBytes) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
