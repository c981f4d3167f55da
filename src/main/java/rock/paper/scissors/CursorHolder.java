package rock.paper.scissors;

import android.database.Cursor;

/** An adapter's cursor, re-queried on changes while registered is set; requeryResult is the last outcome. */
public class CursorHolder {
    /**
     * All three start empty: cursor null, and registered and requeryResult false.
     */
    public Cursor cursor;
    public boolean registered;
    public boolean requeryResult;
}
