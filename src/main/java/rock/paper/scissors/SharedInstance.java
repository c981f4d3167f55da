/*
 * Provides a single eagerly created SharedInstance through the static instance field.
 */
package rock.paper.scissors;

public final class SharedInstance extends SharedInstanceBase {
    public static final SharedInstance instance = new SharedInstance();
}
