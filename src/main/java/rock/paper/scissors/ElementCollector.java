/*
 * Builds a collection from a cursor by applying the wrapped converter to each element between open
 * and close.
 */
package rock.paper.scissors;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ElementCollector extends Converter {
    public static final CollectorType COLLECTOR_TYPE = new CollectorType(2);
    public final Converter converter;

    public ElementCollector(Converter converter) {
        this.converter = converter;
    }

    public final AbstractCollection collect(Cursor cursor) {
        AbstractCollection collection;
        // Kind 0 gives an ArrayList that keeps duplicates and order; any other kind gives a
        // LinkedHashSet that drops duplicates but keeps first-seen order. The cast requires this
        // to be a ListOrSetCollector.
        switch (((ListOrSetCollector) this).kind) {
            case 0:
                collection = new ArrayList();
                break;
            default:
                collection = new LinkedHashSet();
                break;
        }
        cursor.open();
        while (cursor.hasNext()) {
            collection.add(this.converter.convert(cursor));
        }
        cursor.close();
        return collection;
    }

    @Override
    public final String toString() {
        return this.converter + ".collection()";
    }
}
