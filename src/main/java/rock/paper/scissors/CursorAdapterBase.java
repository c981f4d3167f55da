package rock.paper.scissors;

import android.database.Cursor;

/** An adapter over the rows of its current cursor. */
public class CursorAdapterBase implements FilterHost {
    public Cursor currentCursor;

    /** Shows the new cursor's rows and closes the old cursor. */
    public void changeCursor(Cursor cursor) {
        Cursor old = currentCursor;
        currentCursor = cursor;
        // Passing the current cursor again must not close it. A null cursor clears the rows
        // without closing anything new.
        if (old != null && old != cursor) {
            old.close();
        }
    }
}
