package rock.paper.scissors

import java.util.concurrent.CancellationException

/** Cancels the work of a value once a newer value has arrived. */
class PreviousJobCancelledException : CancellationException("Child of the scoped flow was cancelled")
