package rock.paper.scissors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The phone's OAID (advertising id) for the statistics logs. The plug-in carries no OAID SDK to
 * ask, so the id is unknown: empty, as on phones that have none.
 */
public final class OaidProvider {
    /**
     * Computed once on first access; always the empty string.
     */
    public static final Lazy<String> oaid = LazyKt.lazy(() -> "");
}
