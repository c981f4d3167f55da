package rock.paper.scissors

/** Dispatches a [SinkRequest] for this dialog and [source] to the sink of its [MenuDialog.bindings]. */
suspend fun MenuDialog.dispatchToSink(source: ViewHost) {
    // The request carries both this dialog and the source host.
    val req = SinkRequest(host = source, dialog = this)
    val sink = bindings.sink
    sink.send(req)
}
