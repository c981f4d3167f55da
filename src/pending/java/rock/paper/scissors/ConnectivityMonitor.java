package rock.paper.scissors;

import android.content.Context;

public final class ConnectivityMonitor {
    public final ValueStream combinedFlow;
    public final MutableStateSource stateFlow;
    public final EventStream eventChannel;
    public final ReadOnlyStream publicFlow;

    public ConnectivityMonitor(ViewScope viewScope) {
        RuntimeSupport.checkParameterNotNull(viewScope, "scope");
        // The state starts as null, so observers first see an empty state.
        this.stateFlow = RuntimeSupport.newStateSource(null);
        ReadOnlyState readOnlyState = new ReadOnlyState(this.stateFlow);
        Context context = AppContextHolder.appContext;
        ValueStream configUpdates = RuntimeSupport.distinctUntilChanged(AppContextHolder.getModUiConfig().updates);
        ValueStream stateUpdates = RuntimeSupport.distinctUntilChanged(readOnlyState);
        SingleValueFlow initialValue = new SingleValueFlow(null);
        // A value is emitted only when the config, the state or the seed value changes its
        // combined result.
        this.combinedFlow = RuntimeSupport.distinctUntilChanged(new CombinedFlow(configUpdates, stateUpdates, initialValue));
        // On overflow the oldest pending event is dropped.
        this.eventChannel = RuntimeSupport.newEventStream(1, OverflowPolicy.DROP_OLDEST, 4);
        EventSource eventSource = new EventSource(this.eventChannel, true);
        BufferedEvents bufferedEvents = new BufferedEvents(eventSource, null);
        this.publicFlow = new ReadOnlyStream(bufferedEvents);
    }
}
