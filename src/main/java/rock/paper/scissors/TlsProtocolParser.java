package rock.paper.scissors;

/** Finds the TlsProtocol of a Java version name, as sockets report them. */
public final class TlsProtocolParser {
    public static TlsProtocol fromJavaName(String javaName) {
        for (TlsProtocol protocol : TlsProtocol.values()) {
            // An exact, case-sensitive match; an unknown or null name throws.
            if (protocol.javaName.equals(javaName)) {
                return protocol;
            }
        }
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }
}
