package rock.paper.scissors;

import java.lang.reflect.Field;

/**
 * A field a ReflectiveTypeAdapter reads and writes: its JSON name, its adapter and whether it takes
 * part in reading (deserialized) and writing (serialized).
 */
public final class BoundField {
    public final String name;
    public final Field field;
    public final boolean serialized;
    public final boolean deserialized;
    /** Set for primitive fields: a JSON null leaves their value as it is. */
    public final boolean skipNull;
    /** Set when the field names its own adapter; it is then used as is. */
    public final boolean jsonAdapterPresent;
    public final TypeAdapter typeAdapter;
    public final TypeKey typeToken;
    public final Gson gson;

    /**
     * serialized comes before deserialized. skipNull is not a parameter; it is worked out from the
     * field.
     */
    public BoundField(String name, Field field, boolean serialized, boolean deserialized, boolean jsonAdapterPresent,
                      TypeAdapter typeAdapter, TypeKey typeToken, Gson gson) {
        this.name = name;
        this.field = field;
        this.serialized = serialized;
        this.deserialized = deserialized;
        // Primitive fields such as int or boolean can't hold null, so a JSON null is skipped for
        // them.
        this.skipNull = field.getType().isPrimitive();
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.typeAdapter = typeAdapter;
        this.typeToken = typeToken;
        this.gson = gson;
    }
}
