package rock.paper.scissors;

import kotlin.jvm.functions.Function1;

/** A one-argument function, as kotlin's Function1: invoke takes the argument and returns the result. */
public interface CancelCallback extends Function1<Object, Object> {
}
