/*
 * Declares the TLS hooks a platform supplies: availability and per-socket support checks,
 * extension setup for a hostname and protocol list, and the selected protocol.
 */
package rock.paper.scissors;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsPlatform {
    public abstract boolean isTlsAvailable();
    public abstract boolean supportsTls(final SSLSocket socket);
    public abstract void configureTlsExtensions(final SSLSocket socket, final String hostname, final List protocols);

    public abstract String getSelectedProtocol(final SSLSocket socket);
}
