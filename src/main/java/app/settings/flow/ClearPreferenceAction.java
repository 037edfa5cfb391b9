/*
 * Sets one fixed value under one fixed DataStore preference key in the MutablePreferences passed
 * to it. create makes a new instance with the same key and value and stores the passed preferences
 * in editor. invoke does the same, then runs the body at once, so the edit happens during the call
 * and Unit is returned.
 */
package app.settings.flow;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClearPreferenceAction extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Only create sets this. invokeSuspend casts it to MutablePreferences, so it must be filled
   * before the body runs.
   */
  public Object editor;
  public final Preferences.Key key;
  public final Object value;

  public ClearPreferenceAction(Preferences.Key key, Object value, Continuation continuation) {
    super(2, continuation);
    this.key = key;
    this.value = value;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    ClearPreferenceAction clearPreferenceAction = new ClearPreferenceAction(key, value, continuation);
    clearPreferenceAction.editor = object;
    return clearPreferenceAction;
  }

  @Override
  public final Object invoke(Object object, Object continuation) {
    ClearPreferenceAction clearPreferenceAction =
        (ClearPreferenceAction) create((MutablePreferences) object, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    clearPreferenceAction.invokeSuspend(unit);
    return unit;
  }

  /**
   * A failed resume result is rethrown first. The getClass call throws NullPointerException while
   * editor is still null, and the key check throws when key is null, so neither case reaches set.
   */
  @Override
  public final Object invokeSuspend(Object object) {
    ResultKt.throwOnFailure(object);
    MutablePreferences mirroring = (MutablePreferences) editor;
    Object newValue = value;
    mirroring.getClass();
    Preferences.Key preferenceKey = key;
    Intrinsics.checkNotNullParameter(preferenceKey, "key");
    mirroring.set(preferenceKey, newValue);
    return Unit.INSTANCE;
  }
}
