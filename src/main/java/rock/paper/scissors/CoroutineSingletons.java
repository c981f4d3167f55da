package rock.paper.scissors;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The markers that the hand-written coroutine blocks pass and return. */
public final class CoroutineSingletons {
    /** What a suspended call returns: kotlin's own marker, so that both kinds of code agree. */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    /** The value a block starts with. */
    public static final Object UNIT = Unit.INSTANCE;
    /**
     * ROOT is the same object as UNIT, so an identity check cannot tell them apart.
     */
    public static final Object ROOT = Unit.INSTANCE;
}
