package rock.paper.scissors

import java.util.concurrent.CancellationException

/**
 * Thrown to stop collecting a flow early; [delegate] is the collector it was thrown for, so that
 * only that collection treats it as a normal end.
 */
class FlowAbortedException(@JvmField val delegate: Any?) : CancellationException("Flow was aborted, no more elements needed")
