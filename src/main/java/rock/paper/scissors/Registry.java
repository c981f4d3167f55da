package rock.paper.scissors;

import androidx.collection.SimpleArrayMap;

/** A small key-value table, androidx's array map under the name its users know. */
public final class Registry extends SimpleArrayMap<Object, Object> {
}
