package rock.paper.scissors;

import java.util.ArrayList;
import java.util.List;

/** An application protocol offered over TLS, by its version: 1.1 is HTTP/1.1, 2.0 and up HTTP/2 and later. */
public final class ProtocolVersion {
    public final int major;
    public final int minor;

    public ProtocolVersion(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    /** The ALPN name: "http/1.1" for HTTP/1.x, "h2", "h3"... after that. */
    @Override
    public String toString() {
        return major < 2 ? "http/" + major + "." + minor : "h" + major;
    }

    /** The ALPN names of the protocols, in order; HTTP/1.0 has none and is left out. */
    public static List<String> protocolNames(List<?> protocols) {
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            ProtocolVersion version = (ProtocolVersion) protocol;
            if (version.major != 1 || version.minor != 0) {
                names.add(version.toString());
            }
        }
        return names;
    }
}
