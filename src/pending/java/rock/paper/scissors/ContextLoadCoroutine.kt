package rock.paper.scissors

import kotlinx.coroutines.CoroutineScope

// ------------------------------------------------------------
// 协程相关
// ------------------------------------------------------------
class ContextLoadCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val c = AppContextHolder.context
        // The loader is created per invocation; the context read above is unused here.
        val loader = ApiClient.loader(AppContextHolder.instance().target)
        loader.load(ContextHolder.holder)
    }

}
