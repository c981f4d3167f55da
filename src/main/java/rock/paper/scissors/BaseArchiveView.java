/*
 * Empty abstract base type with no members.
 */
package rock.paper.scissors;

public abstract class BaseArchiveView {
}
