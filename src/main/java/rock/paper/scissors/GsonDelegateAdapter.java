package rock.paper.scissors;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Reads through the delegate and writes values with the adapter of their runtime type where suitable.
 */
public final class GsonDelegateAdapter extends ValueAdapter {
  public final JsonEngine gson;
  public final ValueAdapter delegate;
  public final Type type;

  public GsonDelegateAdapter(JsonEngine gson, ValueAdapter delegate, Type type) {
    this.gson = gson;
    this.delegate = delegate;
    this.type = type;
  }

  @Override
  public Object read(JsonInput reader) throws MalformedURLException, UnknownHostException, JsonReadException {
    return delegate.read(reader);
  }

  @Override
  public void write(JsonOutput out, Object value) throws IOException {
    // The runtime type's adapter is used unless it is reflective while the declared delegate is not.
    Type rtType = type;
    // The runtime class replaces the declared type only for a non-null value whose declared type
    // is Object, a type variable or a plain class; a parameterized type keeps its adapter.
    if (value != null &&
        (rtType == Object.class ||
            rtType instanceof TypeVariable<?> ||
            rtType instanceof Class<?>)) {
      rtType = value.getClass();
    }

    ValueAdapter chosen = delegate;
    if (rtType != type) {
      ValueAdapter runtimeTypeAdapter = gson.getAdapter(new TypeKey(rtType));
      // A reflective runtime adapter is used only when the delegate is also reflective, so a
      // custom adapter for the declared type is not replaced by field-by-field output.
      if (!(runtimeTypeAdapter instanceof ReflectiveValueAdapter) ||
          chosen instanceof ReflectiveValueAdapter) {
        chosen = runtimeTypeAdapter;
      }
    }
    chosen.write(out, value);
  }
}
