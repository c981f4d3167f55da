package rock.paper.scissors;

/** The header fields of a zip entry that its decrypter is keyed with. */
public final class ZipEntryHeader {
    /** The entry's CRC-32. */
    public long crc;
    /** The entry's last modification time, in DOS form. */
    public long lastModifiedTime;
}
