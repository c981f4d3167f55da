package rock.paper.scissors

import rock.paper.scissors.AnyFlowCollector as Continuation

class SuspendDelegate(source: SourceHolder) : ValueFlow {
  val delegate: ValueFlow = source
  val count: Int = 1

  /**
   * Collection stops after one item: the indexed collector is built with a count of 1 and a fresh
   * consumed counter per call.
   */
  override suspend fun collect(collector: Continuation) {
    val consumed = IntCounter()
    val indexedCollector = IndexedCollector(consumed, count, collector)
    try {
      delegate.collect(indexedCollector)
    } catch (e: Throwable) {
      // an abort raised on behalf of this collector just ends the collection
      if (e is FlowAbortedException && e.delegate === collector) return else throw e
    }
  }
}
