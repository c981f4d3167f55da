package com.solvoza.mod.core.moduiconfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import rock.paper.scissors.CoroutineSingletons;
import rock.paper.scissors.SuspendFunction;
import rock.paper.scissors.SuspendLambda;

/** The coroutine that ModUiConfigStore starts: it keeps configState merged from its inputs. */
public final class ModUiConfigMergeCoroutine extends SuspendLambda implements SuspendFunction {
   public final ModUiConfigStore owner;
   public int label;

   public ModUiConfigMergeCoroutine(ModUiConfigStore owner, Continuation completion) {
      // Arity 2: it is invoked as (scope, continuation).
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      // Every invoke builds a fresh instance, so label starts at 0 each time.
      return create(scope, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public ModUiConfigMergeCoroutine create(Object value, Continuation completion) {
      // The owner is carried into each copy; the value is unused.
      return new ModUiConfigMergeCoroutine(owner, completion);
   }

   @Override
   public Object invokeSuspend(Object result) {
      // Label 0 is the first run and label 1 is the resume after collectConfigs suspended. Any
      // other label means a resume without a start.
      switch (label) {
         case 0:
            ResultKt.throwOnFailure(result);
            // label is set before the call, so a later resume lands in case 1.
            label = 1;
            if (ConfigCollectSuspendLambdaKt.collectConfigs(owner, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            break;
         case 1:
            // A failure delivered on resume is rethrown here.
            ResultKt.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }
}
