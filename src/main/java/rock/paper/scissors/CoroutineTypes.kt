package rock.paper.scissors

import kotlinx.coroutines.flow.FlowCollector

// Some Kotlin files name generic types bare, as Java would; Kotlin needs their arguments, so
// those files use these aliases under the bare names.

/** A block that takes its receiver and its continuation (kotlin's Function2). */
typealias AnyFunction2 = Function2<Any?, Any?, Any?>

/** Any continuation, as a block's create receives its completion. */
typealias StarContinuation = kotlin.coroutines.Continuation<*>

/** A continuation that takes any result. */
typealias AnyContinuation = kotlin.coroutines.Continuation<Any?>

/** A flow collector of any values. */
typealias AnyFlowCollector = FlowCollector<Any?>

/** Where a block emits its values. */
typealias FlowSink = FlowCollector<Any?>

/** Where a single value is emitted. */
typealias ValueSource = FlowCollector<Any?>

/** A collector in the continuation-passing form, where a resumed frame passes null. */
typealias ValueCollector = FlowCollector<Any?>?
