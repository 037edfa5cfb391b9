/*
 * Resume state for PreferenceStore.migrateFromSharedPreferences. The fields carry the label and
 * intermediate values between suspensions, and each resume records the result and calls that
 * method again with this object.
 */
package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public PreferenceStore currentStore;

    public Object savedState;

    public Object result;

    public int label;

    public final PreferenceStore store;

    public StoreContinuation(PreferenceStore store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object savedValue) {
        this.result = savedValue;
        this.label |= Integer.MIN_VALUE;
        return this.store.migrateFromSharedPreferences(this);
    }
}
