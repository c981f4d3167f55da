/*
 * Placeholder JSON adapter that forwards reading, writing and toString to a delegate assigned
 * after construction. Its own methods keep the type, field name and value but do not use them.
 */
package rock.paper.scissors;

import java.lang.reflect.Type;

public final class DeferredJsonAdapter extends JsonValueAdapter {
    /**
     * Null until assigned from outside; both conversions throw until then.
     */
    public JsonValueAdapter delegate;
    public final Object value;
    public final String fieldName;
    public final Type type;

    public DeferredJsonAdapter(Type type, String fieldName, Object value) {
        this.type = type;
        this.fieldName = fieldName;
        this.value = value;
    }

    @Override
    public final Object fromJson(JsonStreamReader reader) {
        JsonValueAdapter delegate = this.delegate;
        if (delegate != null) {
            return delegate.fromJson(reader);
        }
        // Reading before the delegate is set fails loudly instead of returning a silent null.
        throw new IllegalStateException("JsonAdapter isn't ready");
    }

    @Override
    public final void toJson(JsonStreamWriter writer, Object obj) {
        JsonValueAdapter delegate = this.delegate;
        if (delegate != null) {
            delegate.toJson(writer, obj);
            return;
        }
        throw new IllegalStateException("JsonAdapter isn't ready");
    }

    @Override
    public final String toString() {
        JsonValueAdapter delegate = this.delegate;
        // Before a delegate exists, this falls back to the default object string.
        return delegate != null ? delegate.toString() : super.toString();
    }
}
