/*
 * A suspend block for a preference-store edit that writes one value under one key into the mutable
 * preferences it receives. invoke builds a fresh copy bound to those preferences through create
 * and runs it. invokeSuspend then does the single set and finishes without suspending.
 */
package app.media;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetPreferenceKeyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public final Preferences.Key key;
    public final Object value;

    public SetPreferenceKeyAction(Preferences.Key key, Object obj, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetPreferenceKeyAction setPreferenceKeyAction = new SetPreferenceKeyAction(this.key, this.value, continuation);
        // Stored only on the copy, where invokeSuspend reads it; the original instance never gets
        // preferences, so only copies from create should be run.
        setPreferenceKeyAction.preferences = obj;
        return setPreferenceKeyAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetPreferenceKeyAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed result is a failure, before anything is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;

        mutablePreferences.set(this.key, this.value);
        return Unit.INSTANCE;
    }
}
