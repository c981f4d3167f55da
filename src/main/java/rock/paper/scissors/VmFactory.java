package rock.paper.scissors;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds a floating icon's dock state; the icon starts shrunk and follows each change. */
public final class VmFactory {
    public final CoroutineScope scope;
    public final MutableStateFlow dockState = StateFlowKt.MutableStateFlow(DockState.SHRINK);

    public VmFactory(CoroutineScope scope) {
        this.scope = scope;
    }

    public final void setState(DockState state) {
        dockState.setValue(state);
    }
}
