/*
 * Abstract base for character sequences; declares no members of its own.
 */
package rock.paper.scissors;

public abstract class BaseCharSequence implements CharSequence {
}
