package rock.paper.scissors;

/** The decrypter of an entry that is not encrypted: the data stay as they are. */
public final class LeafNode implements Node {
    public final int kind;

    public LeafNode(int kind) {
        this.kind = kind;
    }

    @Override
    public int decryptData(byte[] buff, int start, int len) {
        return len;
    }
}
