/*
 * Four-argument suspend lambda that turns three combined values into a Triple of enabled flag,
 * RecordingType and notifying flag, in argument order.
 */
package app.settings.flow;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class CombineNotificationState extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
  public boolean enabled;
  public RecordingType settings;
  public boolean notifying;

  /**
   * Each call fills a new instance tied to the given continuation instead of changing this one, so
   * the instance handed to combine works only as a factory. The casts unbox both flags, so a null
   * first or third argument throws NullPointerException.
   */
  @Override
  public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
    boolean enabledValue = (boolean) o1;
    RecordingType settingsValue = (RecordingType) o2;
    boolean notifyingValue = (boolean) o3;
    Continuation continuation = (Continuation) o4;
    CombineNotificationState combineNotificationState = new CombineNotificationState(4, continuation);
    combineNotificationState.enabled = enabledValue;
    combineNotificationState.settings = settingsValue;
    combineNotificationState.notifying = notifyingValue;
    return combineNotificationState.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object o) {
    ResultKt.throwOnFailure(o);
    boolean enabled = this.enabled;
    RecordingType settings = this.settings;
    boolean notifying = this.notifying;
    // The Triple keeps the argument order, so readers take its first, second and third parts as
    // enabled, settings and notifying.
    return new Triple(enabled, settings, notifying);
  }

  public CombineNotificationState(int arity, Continuation continuation) {
    super(arity, continuation);
  }
}
