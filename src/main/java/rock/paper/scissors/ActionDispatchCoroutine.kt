/*
 * Acts as a suspend handler for an action type: ordinal 0 notifies the scope with the listener,
 * and ordinal 2 calls the listener with either save or the payload.
 */
package rock.paper.scissors

// ------------------------------------------------------------
// 协程相关
// ------------------------------------------------------------
class ActionDispatchCoroutine(val scope: ActionScope, val listener: ActionListener, val payload: Any?) :
    suspend (ActionType) -> Unit {
    override suspend fun invoke(event: ActionType) {
        // Only the first and third action types are handled
        when (event.ordinal) {
            0 -> scope.onNotify(listener)
            2 -> {
                val t = SaveTarget.target
                // This compares by identity, so only the exact SaveTarget.target object leads to
                // onSave, and any other payload, even an equal copy, goes to onTarget.
                if (payload === t) {
                    listener.onSave()
                } else {
                    listener.onTarget(payload)
                }
            }
        }
    }

}
