package rock.paper.scissors;

import net.lingala.zip4j.crypto.StandardDecrypter;
import net.lingala.zip4j.exception.ZipException;

/**
 * zip4j's standard (ZipCrypto) decrypter: the password, the entry's CRC and modification time, and
 * the 12-byte header read before the data.
 */
public final class ZipCryptoDecrypter extends StandardDecrypter implements ZipDecrypter {
    public ZipCryptoDecrypter(long crc, long lastModifiedTime, boolean useUtf8, byte[] header, char[] password) throws ZipException {
        // Reorders the arguments to zip4j's constructor, which checks the header against the
        // password and throws ZipException on a mismatch.
        super(password, crc, lastModifiedTime, header, useUtf8);
    }
}
