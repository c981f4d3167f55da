package rock.paper.scissors;

public final class ContextInvoker implements ContextHolder {
   public final ContextHolder firstStep;
   public final ContextHolder secondStep;
   public final SuspendFunctionWithArgs step;

   public ContextInvoker(ContextSource firstStep, ContextSource secondStep, SuspendStep step) {
      this.firstStep = firstStep;
      this.secondStep = secondStep;
      this.step = step;
   }

   @Override
   public final Object invoke(Continuation continuation, Notifier notifier) {
      // Both holders are passed to ApiClient.combine together with a SuspendDispatcher wrapping
      // step; a suspension marker is returned unchanged so the caller can resume later, anything
      // else becomes UNIT.
      Object result = ApiClient.combine(notifier, new SuspendDispatcher(this.step, null, 1), continuation, new ContextHolder[]{this.firstStep, this.secondStep});
      return result == CoroutineSingletons2.COROUTINE_SUSPENDED ? result : CoroutineSingletons.UNIT;
   }
}
