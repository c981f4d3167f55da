package rock.paper.scissors;

import java.util.Comparator;

import okhttp3.CipherSuite;

/** A TLS cipher suite, one of OkHttp's, known by its Java name. */
public final class TlsCipherSuite {
    /**
     * Orders Java names ignoring their "TLS_" or "SSL_" prefix, so that both forms of one suite
     * compare equal.
     */
    public static final Comparator<String> BY_NAME = (a, b) -> {
        // Starts at index 4, past the prefix, so TLS_RSA_WITH_AES_128_CBC_SHA and
        // SSL_RSA_WITH_AES_128_CBC_SHA compare equal. Names of four characters or fewer compare by
        // length alone.
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                // Compares char codes, so upper case sorts before lower case.
                return charA < charB ? -1 : 1;
            }
        }
        // When one name is a prefix of the other past index 4, the shorter sorts first.
        return Integer.compare(a.length(), b.length());
    };

    public static final Companion Companion = new Companion();

    public static final TlsCipherSuite TLS_AES_128_GCM_SHA256 = new TlsCipherSuite(CipherSuite.TLS_AES_128_GCM_SHA256);
    public static final TlsCipherSuite TLS_AES_256_GCM_SHA384 = new TlsCipherSuite(CipherSuite.TLS_AES_256_GCM_SHA384);
    public static final TlsCipherSuite TLS_CHACHA20_POLY1305_SHA256 = new TlsCipherSuite(CipherSuite.TLS_CHACHA20_POLY1305_SHA256);
    public static final TlsCipherSuite TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256 = new TlsCipherSuite(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256);
    public static final TlsCipherSuite TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 = new TlsCipherSuite(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256);
    public static final TlsCipherSuite TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384 = new TlsCipherSuite(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384);
    public static final TlsCipherSuite TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384 = new TlsCipherSuite(CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384);
    public static final TlsCipherSuite TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256 = new TlsCipherSuite(CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256);
    public static final TlsCipherSuite TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256 = new TlsCipherSuite(CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256);
    public static final TlsCipherSuite TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA = new TlsCipherSuite(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA);
    public static final TlsCipherSuite TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA = new TlsCipherSuite(CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA);
    public static final TlsCipherSuite TLS_RSA_WITH_AES_128_GCM_SHA256 = new TlsCipherSuite(CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256);
    public static final TlsCipherSuite TLS_RSA_WITH_AES_256_GCM_SHA384 = new TlsCipherSuite(CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384);
    public static final TlsCipherSuite TLS_RSA_WITH_AES_128_CBC_SHA = new TlsCipherSuite(CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA);
    public static final TlsCipherSuite TLS_RSA_WITH_AES_256_CBC_SHA = new TlsCipherSuite(CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA);
    public static final TlsCipherSuite TLS_RSA_WITH_3DES_EDE_CBC_SHA = new TlsCipherSuite(CipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA);

    public final CipherSuite suite;

    public TlsCipherSuite(CipherSuite suite) {
        this.suite = suite;
    }

    public String javaName() {
        return suite.javaName();
    }

    @Override
    public String toString() {
        // Same as javaName(), so the string form can be passed back to fromJavaName.
        return suite.javaName();
    }

    public static final class Companion {
        public TlsCipherSuite fromJavaName(String javaName) {
            // Each call makes a new wrapper and equals is not overridden, so compare the suite
            // fields, not the wrappers.
            return new TlsCipherSuite(CipherSuite.forJavaName(javaName));
        }
    }
}
