/*
 * Continuation that stores the resumed value, marks the call as a resumption through the sign bit
 * of label, and re-enters AwaitSupport.suspendAwait with itself.
 */
package rock.paper.scissors;

public final class SuspendContinuationImpl extends BaseContinuation {
  public boolean flag;
  public Object input;
  public int label;
  public PendingResult delegate;
  public ResultHolder result;

  @Override
  public final Object invokeSuspend(Object result) {
    this.input = result;
    this.label |= Integer.MIN_VALUE;
    return AwaitSupport.suspendAwait(null, null, false, this);
  }

  protected SuspendContinuationImpl() {
    super(null);
  }
}
