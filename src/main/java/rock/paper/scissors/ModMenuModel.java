package rock.paper.scissors;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The mod menu's model: the item events of its rows (eventChannel, read once as publicFlow) and the
 * state they lead to (stateFlow), with the config.
 */
public final class ModMenuModel {
    public final Flow combinedFlow;
    public final MutableStateFlow stateFlow;
    public final Channel eventChannel;
    public final Flow publicFlow;

    public ModMenuModel(CoroutineScope viewScope) {
        Intrinsics.checkNotNullParameter(viewScope, "scope");
        // The state starts as null, so observers first see an empty state.
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
        StateFlow readOnlyState = FlowKt.asStateFlow(this.stateFlow);
        // distinctUntilChanged drops repeats, so an equal config does not recombine.
        Flow configUpdates = FlowKt.distinctUntilChanged((Flow) AppContextHolder.getModUiConfigStore().configState);
        Flow stateUpdates = FlowKt.distinctUntilChanged((Flow) readOnlyState);
        // flowOf(null) emits once right away, so combine is not held back waiting on it, and the
        // seed is always null.
        Flow initialValue = FlowKt.flowOf((Object) null);
        // A value is emitted only when the config, the state or the seed value changes its
        // combined result.
        this.combinedFlow = FlowKt.distinctUntilChanged(FlowKt.combine(configUpdates, stateUpdates, initialValue,
                (config, state, seed, continuation) -> new Triple(config, state, seed)));
        // On overflow the oldest pending event is dropped.
        this.eventChannel = ChannelKt.Channel(1, BufferOverflow.DROP_OLDEST, null);
        // A flow made by consumeAsFlow can be collected only once; a second collector throws.
        this.publicFlow = FlowKt.consumeAsFlow(this.eventChannel);
    }
}
