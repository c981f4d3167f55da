/*
 * Implements TlsPlatform on top of Conscrypt: each per-socket method first checks that the socket
 * is a Conscrypt socket and otherwise does nothing or returns null.
 */
package rock.paper.scissors

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : TlsPlatform {

    override fun isTlsAvailable(): Boolean = ConscryptCheck.available

    override fun configureTlsExtensions(sslSocket: SSLSocket, host: String?, protocols: List<*>) {
        if (supportsTls(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)

            // The protocol list is turned into names by ProtocolVersion.protocolNames and offered
            // as an array for ALPN negotiation.
            Conscrypt.setApplicationProtocols(
                sslSocket,
                ProtocolVersion.protocolNames(protocols).toTypedArray()
            )
        }
    }

    /**
     * Non-Conscrypt sockets yield null without querying Conscrypt.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (supportsTls(sslSocket)) {
            Conscrypt.getApplicationProtocol(sslSocket)
        } else null

    override fun supportsTls(sslSocket: SSLSocket) = Conscrypt.isConscrypt(sslSocket)

    companion object {
        @JvmField
        val version = ProtocolVersion(11, 0)
        @JvmField
        val adapter = AdapterProvider()
    }
}
