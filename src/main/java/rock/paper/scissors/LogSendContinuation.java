package rock.paper.scissors;
// WIP-TEMP: replaced when the logs are joined
import kotlin.coroutines.Continuation;
final class LogSendContinuation extends SuspendLambda implements SuspendFunction {
    LogSendContinuation(Continuation c) { super(2, c); }
    @Override public Object invoke(Object a, Object b) { return kotlin.Unit.INSTANCE; }
    @Override public Object invokeSuspend(Object r) { return kotlin.Unit.INSTANCE; }
}
