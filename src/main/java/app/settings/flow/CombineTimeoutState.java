package app.settings.flow;

import base.Triple;
import base.Unit;
import continuations.Continuation;
import coroutines.SuspendLambda;
import durations.DurationUtils;
import functions.Function4;
import helpers.AtomicHelper;

/**
 * Combiner that packs the enabled flag, the play-next mode and the timeout into a Triple.
 */
public final class CombineTimeoutState extends SuspendLambda implements Function4 {
  public boolean enabled;
  public PlayNextMode schedule;
  public long timeoutMillis;

  @Override
  public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
    boolean enabledValue = (boolean) o1;
    PlayNextMode modeValue = (PlayNextMode) o2;
    // The duration arrives wrapped in DurationUtils. Only its rawValue is kept, and it is
    // rewrapped on output.
    long temp = ((DurationUtils) o3).rawValue;
    Continuation continuation = (Continuation) o4;
    // Each call gets a fresh instance, so separate emissions never share these fields.
    CombineTimeoutState combineTimeoutState = new CombineTimeoutState(4, continuation);
    combineTimeoutState.enabled = enabledValue;
    combineTimeoutState.schedule = modeValue;
    combineTimeoutState.timeoutMillis = temp;
    return combineTimeoutState.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object o) {
    AtomicHelper.checkResult(o);
    boolean enabled = this.enabled;
    PlayNextMode schedule = this.schedule;
    long timeoutMillis = this.timeoutMillis;
    return new Triple(enabled, schedule, new DurationUtils(timeoutMillis));
  }

  public CombineTimeoutState(int arity, Continuation continuation) {
    super(arity, continuation);
  }
}
