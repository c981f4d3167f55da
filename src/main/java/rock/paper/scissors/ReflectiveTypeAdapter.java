/*
 * Converts objects to and from JSON objects by reflection over a fixed map of bound fields keyed
 * by JSON name. Reading asks the ValueProvider for an instance, then sets each recognised,
 * deserializable field through that field's adapter. Writing emits each serializable field under
 * its name, in the map's iteration order. A JSON null reads as null, and writing a null object
 * writes a JSON null.
 */
package rock.paper.scissors;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReflectiveTypeAdapter extends TypeAdapter {
    /**
     * Values are BoundField entries keyed by JSON name; the constructor takes a LinkedHashMap, so
     * write emits fields in insertion order.
     */
    public final Map boundFields;

    public final ValueProvider constructor;

    public ReflectiveTypeAdapter(ValueProvider valueProvider, LinkedHashMap boundFieldMap) {
        this.constructor = valueProvider;
        this.boundFields = boundFieldMap;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonIOException {
        // 9 is the token code for a JSON null
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        // The instance is obtained before any token is read, so an empty object {} returns the
        // provider's instance untouched.
        Object value = this.constructor.getValue();
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                BoundField boundField = (BoundField) this.boundFields.get(nextName);
                if (boundField != null && boundField.deserialized) {
                    Object fieldValue = boundField.typeAdapter.read(jsonReader);
                    // A null read value is stored only when skipNull is false; with skipNull set,
                    // a JSON null leaves whatever value the instance already holds.
                    if (fieldValue != null || !boundField.skipNull) {
                        boundField.field.set(value, fieldValue);
                    }
                } else {
                    // Unknown names and fields that are not deserialized have their values
                    // skipped, so the reader moves on to the next name.
                    jsonReader.skipValue();
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException raised while reading becomes a JsonSyntaxException, and
            // reflective access failures become an unchecked AssertionError.
            throw new JsonSyntaxException(e);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        jsonReader.endObject();
        return value;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        try {
            Iterator it = this.boundFields.values().iterator();
            while (it.hasNext()) {
                BoundField boundField = (BoundField) it.next();
                boolean shouldWrite = true;
                // fields that refer back to the object itself are skipped
                if (!(boundField.serialized && boundField.field.get(value) != value)) {
                    shouldWrite = false;
                }
                if (shouldWrite) {
                    jsonWriter.name(boundField.name);
                    // The field is read a second time here, after the self-reference check above
                    // has already read it once.
                    Object fieldValue = boundField.field.get(value);
                    boolean jsonAdapterPresent = boundField.jsonAdapterPresent;
                    ValueAdapter typeAdapter = boundField.typeAdapter;
                    // Without a dedicated JSON adapter, the field's adapter is wrapped together
                    // with the gson instance and the field's declared type before the value is
                    // written.
                    if (!jsonAdapterPresent) {
                        Type type = boundField.typeToken.type;
                        Gson gson = boundField.gson;
                        typeAdapter = new GsonDelegateAdapter(gson, typeAdapter, type);
                    }
                    typeAdapter.write(jsonWriter, fieldValue);
                }
            }
            jsonWriter.endObject();
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
