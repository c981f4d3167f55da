package rock.paper.scissors

class PluginPreloader(
    private val plugins: Array<ContextHolder>,
    private val loader: ResultSink
) {
    suspend fun preload(payload: Any?) {
        val dispatcher = SuspendDispatcher(null, loader)
        // A null payload or one that is not a ValueCollector throws here before any call is made.
        ApiClient.call(dispatcher, payload as ValueCollector, plugins)
    }
}
