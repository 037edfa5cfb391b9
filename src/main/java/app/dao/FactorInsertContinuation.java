/*
 * Carries the resumed value and a state word for a call to RecordingOperations.execute. p() stores
 * the value it is resumed with, sets the state's top bit and calls execute again, passing null for
 * the owner and the recording and itself as the continuation.
 */
package app.dao;

import app.sleep.entity.Recording;

import p5.d_2;

import r5.c_2;

import recordings.RecordingOperations;

public final class FactorInsertContinuation extends c_2 {

    public StartupFlow owner;
    public Recording factor;
    public Object result;
    public int state;

    public FactorInsertContinuation(d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return RecordingOperations.execute(null, null, this);
    }
}
