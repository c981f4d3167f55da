/*
 * Declares a single-method interface mapping one object to another.
 */
package rock.paper.scissors;

public interface Transform {
    Object transform(Object obj);
}
