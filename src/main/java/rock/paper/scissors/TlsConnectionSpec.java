/*
 * Describes how a TLS connection may be set up: whether TLS is used at all, which cipher suites
 * and protocol versions are allowed (held as Java names), and whether TLS extensions are used.
 * Instances act as values. Equality and hashing ignore every other field when TLS is off.
 * matchesSocket tests a socket's enabled protocols and suites against the spec. The list accessors
 * turn the stored names into typed objects. The static block builds MODERN_TLS through a builder
 * from one shared suite table, and makes CLEARTEXT directly with TLS off.
 */
package rock.paper.scissors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class TlsConnectionSpec {
    public static final TlsConnectionSpec MODERN_TLS;
    // Spec without TLS.
    public static final TlsConnectionSpec CLEARTEXT;
    public final String[] cipherSuitesAsString;
    public final boolean supportsTlsExtensions;
    public final boolean tlsEnabled;
    public final String[] tlsVersionsAsString;

    /**
     * The arrays are stored as given. A null array means no restriction, which matchesSocket skips
     * and toString prints as "[all enabled]".
     */
    public TlsConnectionSpec(boolean tlsEnabled, boolean supportsTlsExtensions, String[] cipherSuitesAsString, String[] tlsVersionsAsString) {
        this.tlsEnabled = tlsEnabled;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuitesAsString = cipherSuitesAsString;
        this.tlsVersionsAsString = tlsVersionsAsString;
    }

    @Override
    public final boolean equals(Object obj) {
        // This check also makes a null argument return false before any cast.
        if (!(obj instanceof TlsConnectionSpec)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        TlsConnectionSpec other = (TlsConnectionSpec) obj;
        boolean otherEnabled = other.tlsEnabled;
        boolean enabled = this.tlsEnabled;
        if (enabled != otherEnabled) {
            return false;
        }
        // When both specs have TLS off, the arrays and extension flag are not compared, so every
        // disabled spec equals every other.
        if (enabled) {
            if (!Arrays.equals(this.cipherSuitesAsString, other.cipherSuitesAsString)) {
                return false;
            }
            if (!Arrays.equals(this.tlsVersionsAsString, other.tlsVersionsAsString)) {
                return false;
            }
            if (this.supportsTlsExtensions != other.supportsTlsExtensions) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals: every disabled spec hashes to 17, so specs that are equal there also
        // share a hash.
        if (!this.tlsEnabled) {
            return 17;
        }
        String[] cipherSuites = this.cipherSuitesAsString;
        // Example: with both arrays null and extensions on, (527 + 0) * 31 = 16337, then (16337 +
        // 0) * 31 + 0 = 506447. With extensions off it would end in 506448.
        int hashCode = (527 + (cipherSuites != null ? Arrays.hashCode(cipherSuites) : 0)) * 31;
        String[] tlsVersions = this.tlsVersionsAsString;
        return ((hashCode + (tlsVersions != null ? Arrays.hashCode(tlsVersions) : 0)) * 31) + (!this.supportsTlsExtensions ? 1 : 0);
    }

    /**
     * Cleartext never matches. A null versions or suites array skips that test. Otherwise both
     * StringArrayUtils.hasIntersection checks must pass: versions are compared with
     * NaturalOrder.COMPARATOR and suites with TlsCipherSuite.BY_NAME.
     */
    public final boolean matchesSocket(SSLSocket socket) {
        if (!this.tlsEnabled) {
            return false;
        }
        String[] tlsVersions = this.tlsVersionsAsString;
        if (tlsVersions != null && !StringArrayUtils.hasIntersection(tlsVersions, socket.getEnabledProtocols(), NaturalOrder.COMPARATOR)) {
            return false;
        }
        String[] cipherSuites = this.cipherSuitesAsString;
        return cipherSuites == null || StringArrayUtils.hasIntersection(cipherSuites, socket.getEnabledCipherSuites(), TlsCipherSuite.BY_NAME);
    }

    @Override
    public final String toString() {
        if (!this.tlsEnabled) {
            return "ConnectionSpec()";
        }
        String cipherSuites = cipherSuiteList() != null ? cipherSuiteList().toString() : "[all enabled]";
        String tlsVersions = tlsVersionList() != null ? tlsVersionList().toString() : "[all enabled]";
        return "ConnectionSpec(cipherSuites=" + cipherSuites + ", tlsVersions=" + tlsVersions + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ")";
    }

    /**
     * Returns null, not an empty list, for a null array, so callers can tell "no restriction"
     * apart from an empty set. Each name is converted in array order.
     */
    public final List cipherSuiteList() {
        if (this.cipherSuitesAsString == null) {
            return null;
        }
        List suites = new ArrayList(this.cipherSuitesAsString.length);
        for (String javaName : this.cipherSuitesAsString) {
            suites.add(TlsCipherSuite.Companion.fromJavaName(javaName));
        }
        return ListUtils.toList(suites);
    }

    /**
     * Same null rule as cipherSuiteList, with each version name parsed by
     * TlsProtocolParser.fromJavaName in array order.
     */
    public final List tlsVersionList() {
        if (this.tlsVersionsAsString == null) {
            return null;
        }
        List versions = new ArrayList(this.tlsVersionsAsString.length);
        for (String javaName : this.tlsVersionsAsString) {
            versions.add(TlsProtocolParser.fromJavaName(javaName));
        }
        return ListUtils.toList(versions);
    }

    static {
        // The order of this table matters: copyOf with length 9 keeps indexes 0 to 8, ending at
        // TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, while length 16 takes every entry.
        TlsCipherSuite[] approvedSuites = new TlsCipherSuite[]{TlsCipherSuite.TLS_AES_128_GCM_SHA256, TlsCipherSuite.TLS_AES_256_GCM_SHA384, TlsCipherSuite.TLS_CHACHA20_POLY1305_SHA256, TlsCipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, TlsCipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, TlsCipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, TlsCipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, TlsCipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, TlsCipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, TlsCipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, TlsCipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, TlsCipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256, TlsCipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384, TlsCipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA, TlsCipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA, TlsCipherSuite.TLS_RSA_WITH_3DES_EDE_CBC_SHA};
        // Restricted spec: built but not kept.
        TlsConnectionSpecBuilder restrictedBuilder = new TlsConnectionSpecBuilder();
        restrictedBuilder.cipherSuites(Arrays.copyOf(approvedSuites, 9));
        TlsProtocol tls13 = TlsProtocol.TLS_1_3;
        TlsProtocol tls12 = TlsProtocol.TLS_1_2;
        restrictedBuilder.tlsVersions(tls13, tls12);
        restrictedBuilder.supportsTlsExtensions();
        restrictedBuilder.build();
        TlsConnectionSpecBuilder modernBuilder = new TlsConnectionSpecBuilder();
        modernBuilder.cipherSuites(Arrays.copyOf(approvedSuites, 16));
        modernBuilder.tlsVersions(tls13, tls12);
        modernBuilder.supportsTlsExtensions();
        // MODERN_TLS allows all 16 suites, only TLS 1.3 and 1.2, and uses extensions.
        MODERN_TLS = modernBuilder.build();
        // Compatible spec: built but not kept.
        TlsConnectionSpecBuilder compatibleBuilder = new TlsConnectionSpecBuilder();
        compatibleBuilder.cipherSuites(Arrays.copyOf(approvedSuites, 16));
        compatibleBuilder.tlsVersions(tls13, tls12, TlsProtocol.TLS_1_1, TlsProtocol.TLS_1_0);
        compatibleBuilder.supportsTlsExtensions();
        compatibleBuilder.build();
        // Both arrays are null and both flags are false, and it equals any other spec that has TLS
        // off.
        CLEARTEXT = new TlsConnectionSpec(false, false, null, null);
    }
}
