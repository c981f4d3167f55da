/*
 * A final InputConnectionBase built with null; only this package can construct it.
 */
package rock.paper.scissors;

public final class FallbackInputConnection extends InputConnectionBase {

    protected FallbackInputConnection() {
        super(null);
    }
}
