package rock.paper.scissors;

/** Array helpers. */
public final class ArrayOps {
    private ArrayOps() {
    }

    /**
     * Copies source[startIndex, endIndex) into destination from destinationOffset. A set bit in
     * defaults leaves that argument at its default: 2 destinationOffset (0), 4 startIndex (0),
     * 8 endIndex (the source's length).
     */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaults) {
        if ((defaults & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaults & 4) != 0) {
            startIndex = 0;
        }
        if ((defaults & 8) != 0) {
            endIndex = source.length;
        }
        // Example: a source of length 5 with startIndex 1, endIndex 4 and offset 0 copies three
        // items into destination[0..2]. defaults 14 sets all three defaults.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
