package rock.paper.scissors;

import java.lang.reflect.Type;

/**
 * The type an adapter is looked up for.
 */
public final class TypeKey {
    public final Type type;

    public TypeKey(Type type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Equal exactly when the types are equal; type must not be null.
        return other instanceof TypeKey && this.type.equals(((TypeKey) other).type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }
}
