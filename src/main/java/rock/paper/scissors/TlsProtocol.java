package rock.paper.scissors;

/** A TLS version, known by its Java name. */
public enum TlsProtocol {
    TLS_1_3("TLSv1.3"),
    TLS_1_2("TLSv1.2"),
    TLS_1_1("TLSv1.1"),
    /**
     * TLS 1.0's Java name is "TLSv1", with no ".0".
     */
    TLS_1_0("TLSv1"),
    SSL_3_0("SSLv3");

    public final String javaName;

    TlsProtocol(String javaName) {
        this.javaName = javaName;
    }
}
