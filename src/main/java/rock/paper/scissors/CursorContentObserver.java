/*
 * Watches for content changes and, for its cursor-holder owner, requeries the held cursor when
 * notified and stores the result on that holder. When kind is 1, changes that carry a URI go to a
 * change listener instead.
 */
package rock.paper.scissors;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

public final class CursorContentObserver extends ContentObserver {
    // Selects the owner type and callback behaviour; this constructor always uses 0.
    public final int kind;
    public final Object owner;

    public CursorContentObserver(CursorHolder cursorHolder) {
        // new Handler() binds to the constructing thread's Looper, so construct this on a thread
        // that has one; change callbacks are delivered there.
        super(new Handler());
        kind = 0;
        owner = cursorHolder;
    }

    @Override
    public final boolean deliverSelfNotifications() {
        switch (kind) {
            case 0:
                // Kind 0 also receives notifications that this observer itself caused.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (kind) {
            case 0:
                CursorHolder holder = (CursorHolder) owner;
                // Requery only while the holder reports it is registered and its cursor is open;
                // otherwise the change is dropped.
                if (holder.registered) {
                    Cursor cursor = holder.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        holder.requeryResult = holder.cursor.requery();
                    }
                    return;
                }
                return;
            default:
                super.onChange(selfChange);
                return;
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        switch (kind) {
            case 1:
                ((ChangeListener) owner).notifyChanged();
                return;
            default:
                // The framework default forwards to onChange(boolean), which is how kind 0 reaches
                // the requery path.
                super.onChange(selfChange, uri);
                return;
        }
    }
}
