/*
 * Four-argument suspend lambda that packs an enabled flag, a PlayNextMode and a duration into a
 * Triple, in argument order, for the flow that SettingsViewModel builds.
 */
package app.settings.flow;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CombineTimeoutState extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
  public boolean enabled;
  public PlayNextMode schedule;
  public long timeoutMillis;

  /**
   * Each call fills a new instance bound to the continuation and leaves this one untouched, so one
   * instance can serve every emission. A null flag throws NullPointerException when it is unboxed.
   */
  @Override
  public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
    boolean enabledValue = (boolean) o1;
    PlayNextMode modeValue = (PlayNextMode) o2;
    // The duration arrives boxed. Only its raw value is kept, and it is boxed again on output.
    long temp = Durations.unbox(o3);
    Continuation continuation = (Continuation) o4;
    CombineTimeoutState combineTimeoutState = new CombineTimeoutState(4, continuation);
    combineTimeoutState.enabled = enabledValue;
    combineTimeoutState.schedule = modeValue;
    combineTimeoutState.timeoutMillis = temp;
    return combineTimeoutState.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object o) {
    ResultKt.throwOnFailure(o);
    boolean enabled = this.enabled;
    PlayNextMode schedule = this.schedule;
    long timeoutMillis = this.timeoutMillis;
    // The third part is boxed again from timeoutMillis, so the Triple carries the same boxed form
    // that invoke received.
    return new Triple(enabled, schedule, Durations.box(timeoutMillis));
  }

  public CombineTimeoutState(int arity, Continuation continuation) {
    super(arity, continuation);
  }
}
