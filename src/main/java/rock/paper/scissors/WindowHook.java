/*
 * Contract for reading flags, checking enablement and attaching to a Window.
 */
package rock.paper.scissors;

import android.view.Window;

public interface WindowHook {
    int flagsFor(Window window);
    boolean isEnabled(Window window);
    void attach(Window window);
}
