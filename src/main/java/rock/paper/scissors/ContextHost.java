/*
 * Holds a host context and hands out increasing view ids, starting above 1000.
 */
package rock.paper.scissors;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextHost {
    public final HostContext context;
    public int idCounter;

    public ContextHost(HostContext hostContext) {
        Intrinsics.checkNotNullParameter(hostContext, "context");
        this.context = hostContext;
        this.idCounter = 1000;
    }

    public final void applyId(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setId(nextId());
    }

    /**
     * The counter is raised before returning, so the first id is 1001 and each later call gives
     * one more.
     */
    public final int nextId() {
        int i = this.idCounter + 1;
        this.idCounter = i;
        return i;
    }
}
