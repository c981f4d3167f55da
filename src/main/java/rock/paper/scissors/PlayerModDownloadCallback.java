/*
 * Declares an interface with no methods, so implementers need provide nothing.
 */
package rock.paper.scissors;

public interface PlayerModDownloadCallback {
}
