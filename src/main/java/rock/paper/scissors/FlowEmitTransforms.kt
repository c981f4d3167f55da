/*
 * Extension helpers on FlowCollector that apply a suspend transform to upstream values before
 * emitting.
 */
package rock.paper.scissors

import kotlinx.coroutines.flow.FlowCollector

/**
 * 对上游的值做变换后发射
 * */
suspend fun <T, R> FlowCollector<R>.emitMapped(value: T, transform: suspend (T) -> R) {
    emit(transform(value))
}

/**
 * 用前两个组合值做变换后发射
 * */
suspend fun <R> FlowCollector<R>.emitCombined(args: Array<Any?>, transform: suspend (Any?, Any?) -> R) {
    // Only indexes 0 and 1 are read; an array shorter than two throws, and extra entries are
    // ignored.
    emit(transform(args[0], args[1]))
}

/**
 * 把收集器和前两个组合值交给变换处理
 * */
suspend fun <R> FlowCollector<R>.transformCombined(
    args: Array<Any?>,
    transform: suspend FlowCollector<R>.(Any?, Any?) -> Unit
) {
    transform(this, args[0], args[1])
}
