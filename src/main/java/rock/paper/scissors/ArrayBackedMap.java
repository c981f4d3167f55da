package rock.paper.scissors;

import androidx.collection.ArrayMap;

/** A Map kept in two small arrays, androidx's ArrayMap. */
public final class ArrayBackedMap extends ArrayMap<Object, Object> {
}
