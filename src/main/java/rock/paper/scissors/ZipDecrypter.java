package rock.paper.scissors;

import net.lingala.zip4j.crypto.Decrypter;

/** Decrypts a zip entry's data in place (zip4j's Decrypter). */
public interface ZipDecrypter extends Decrypter {
}
