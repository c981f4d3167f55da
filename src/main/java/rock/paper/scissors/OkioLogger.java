/*
 * Holds one shared java.util.logging Logger named okio.Okio.
 */
package rock.paper.scissors;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");

}
