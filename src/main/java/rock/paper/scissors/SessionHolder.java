package rock.paper.scissors;

import java.security.cert.Certificate;
import java.util.List;

/**
 * A secure connection; holder is its handshake, null until the handshake is done.
 */
public class SessionHolder {
    public Handshake holder;

    /** The certificates the peer showed in the handshake. */
    public static final class Handshake {
        public final List<Certificate> certs;

        public Handshake(List<Certificate> certs) {
            this.certs = certs;
        }
    }
}
