/*
 * Reacts to a recording value by stopping the owner's playback. invoke makes a new instance
 * through create, runs its body at once and always returns Unit; the recording argument is only
 * cast, never kept.
 */
package app.recording;

import app.sleep.relation.RecordingWithReport;

import b3.a_2;

import l5.Unit;

import p5.Continuation;

import r5.SuspendLambda;

import y5.Function2;

public final class RecordingsSyncContinuation extends SuspendLambda implements Function2 {
    public final RecordingsViewModel owner;

    public RecordingsSyncContinuation(RecordingsViewModel ownerVal, Continuation continuation) {
        super(2, continuation);
        this.owner = ownerVal;
    }

    @Override
    public final Continuation create(Object recording, Continuation continuation) {
        return new RecordingsSyncContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object recording, Object obj) {
        // The cast accepts a RecordingWithReport or null as the first argument; any other type
        // throws ClassCastException.
        RecordingsSyncContinuation created = (RecordingsSyncContinuation) create((RecordingWithReport) recording, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        created.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2.f0($result);
        this.owner.stopPlayback();
        return Unit.INSTANCE;
    }
}
