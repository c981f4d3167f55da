/*
 * Fans one visit out over a collection. Kind 0 treats the object as an Iterable and any other kind
 * treats it as an array; each element goes to the delegate with the same table.
 */
package rock.paper.scissors;

import java.lang.reflect.Array;

public final class ForEachVisitor extends ApiClient {
    public final ApiClient delegate;

    public final int kind;

    public ForEachVisitor(ApiClient delegate, int kind) {
        this.kind = kind;

        this.delegate = delegate;
    }

    @Override
    public final void visit(RequestBuilder table, Object object) {
        switch (kind) {
            case 0: {
                final var iterable = (Iterable) object;
                if (iterable != null) {
                    for (var item : iterable) {
                        delegate.visit(table, item);
                    }
                }
                break;
            }
            default: {
                // A null object visits nothing in either branch.
                if (object != null) {
                    // Array.getLength and Array.get also handle primitive arrays, boxing each
                    // element.
                    for (int i = 0, e = Array.getLength(object); i < e; i++) {
                        delegate.visit(table, Array.get(object, i));
                    }
                }
            }
        }
    }
}
