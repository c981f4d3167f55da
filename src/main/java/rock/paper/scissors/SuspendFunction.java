package rock.paper.scissors;

import kotlin.jvm.functions.Function2;

/** A coroutine block that takes its receiver and its continuation, as kotlin's suspend lambdas do. */
public interface SuspendFunction<R> extends Function2<Object, Object, Object> {
}
