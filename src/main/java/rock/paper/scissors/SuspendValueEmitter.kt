/*
 * Emits one stored value to its source when execute runs.
 */
package rock.paper.scissors

internal class SuspendValueEmitter(source: ValueSource, value: Any?) {

    private val source = source
    private val value = value

    suspend fun execute() {
        source.emit(value)
    }
}
