package rock.paper.scissors

internal class SuspendValueEmitter(source: ValueSource, value: Any?) {

    private val source = source
    private val value = value

    suspend fun execute() {
        val signal = source
        // value may be null and is forwarded unchanged.
        signal.emit(value)
    }
}
