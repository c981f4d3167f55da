/*
 * Transformer that returns the very object it received, unchanged.
 */
package rock.paper.scissors;

public final class IdentityTransformer implements Transformer {
    @Override
    public final Value transform(Value input) {
        return input;
    }
}
