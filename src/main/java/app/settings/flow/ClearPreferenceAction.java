package app.settings.flow;

import base.Unit;
import checks.Intrinsics;
import continuations.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import helpers.AtomicHelper;
import prefs.PreferenceEditor;
import prefs.PreferenceKey;

/**
 * Puts value under key in the PreferenceEditor it receives as its first argument.
 */
public final class ClearPreferenceAction extends SuspendLambda implements Function2 {
  public Object editor;
  public final PreferenceKey key;
  public final Object value;

  public ClearPreferenceAction(PreferenceKey key, Object value, Continuation continuation) {
    super(2, continuation);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    ClearPreferenceAction clearPreferenceAction = new ClearPreferenceAction(key, value, continuation);
    // The editor is kept so that invokeSuspend can write through it.
    clearPreferenceAction.editor = object;
    return clearPreferenceAction;
  }

  @Override
  public final Object invoke(Object object, Object continuation) {
    ClearPreferenceAction clearPreferenceAction =
        (ClearPreferenceAction) create((PreferenceEditor) object, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    // The result of invokeSuspend is not used. invoke always returns Unit.
    clearPreferenceAction.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    AtomicHelper.checkResult(object);
    PreferenceEditor mirroring = (PreferenceEditor) editor;
    Object newValue = value;
    // getClass() throws on a null editor before anything is written.
    mirroring.getClass();
    PreferenceKey preferenceKey = key;
    Intrinsics.e(preferenceKey, "key");
    mirroring.put(preferenceKey, newValue);
    return Unit.INSTANCE;
  }
}
