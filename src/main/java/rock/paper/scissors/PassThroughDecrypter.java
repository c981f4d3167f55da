package rock.paper.scissors;

/** The decrypter of an entry that is not encrypted: the data stay as they are. */
public final class PassThroughDecrypter implements ZipDecrypter {
    public final int kind;

    public PassThroughDecrypter(int kind) {
        this.kind = kind;
    }

    @Override
    public int decryptData(byte[] buff, int start, int len) {
        // Leaves buff unchanged and reports all len bytes: 512 in gives 512.
        return len;
    }
}
