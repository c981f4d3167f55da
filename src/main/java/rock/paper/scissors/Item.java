package rock.paper.scissors;

import java.util.Arrays;

/**
 * An immutable string of bytes; equal when the bytes are.
 */
public final class Item {
    private final byte[] data;

    public Item(byte[] data) {
        this.data = data.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Item && Arrays.equals(this.data, ((Item) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.data);
    }
}
