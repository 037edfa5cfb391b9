/*
 * Wraps an owner and a Recording in a one-argument function. c() casts its argument to a
 * continuation and forwards all three to RecordingOperations.execute, returning what that call
 * returns.
 */
package app.dao;

import app.sleep.entity.Recording;

import p5.d_2;

import recordings.RecordingOperations;

import y5.l_2;

public final class FactorInsertDelegate implements l_2 {

    public final StartupFlow owner;
    public final Recording factor;

    public FactorInsertDelegate(StartupFlow owner, Recording factor) {
        this.owner = owner;
        this.factor = factor;
    }

    @Override
    public final Object c(Object obj) {
        d_2 continuation = (d_2) obj;
        StartupFlow owner = this.owner;
        // Throws NullPointerException when owner is null, before execute is reached.
        owner.getClass();
        return RecordingOperations.execute(owner, factor, continuation);
    }
}
