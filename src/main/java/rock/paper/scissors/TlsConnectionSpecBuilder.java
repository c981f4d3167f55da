package rock.paper.scissors;

/** Builds a TLS TlsConnectionSpec from the suites and versions it is given. */
public final class TlsConnectionSpecBuilder {
    private String[] cipherSuites;
    private String[] tlsVersions;
    private boolean supportsTlsExtensions;

    public TlsConnectionSpecBuilder cipherSuites(TlsCipherSuite... suites) {
        String[] names = new String[suites.length];
        for (int i = 0; i < suites.length; i++) {
            names[i] = suites[i].javaName();
        }
        // Each call replaces the suites set before rather than adding to them.
        this.cipherSuites = names;
        return this;
    }

    public TlsConnectionSpecBuilder tlsVersions(TlsProtocol... versions) {
        String[] names = new String[versions.length];
        for (int i = 0; i < versions.length; i++) {
            names[i] = versions[i].javaName;
        }
        this.tlsVersions = names;
        return this;
    }

    public TlsConnectionSpecBuilder supportsTlsExtensions() {
        this.supportsTlsExtensions = true;
        return this;
    }

    public TlsConnectionSpec build() {
        // The first argument is always true; suites or versions never set are passed as null.
        return new TlsConnectionSpec(true, supportsTlsExtensions, cipherSuites, tlsVersions);
    }
}
