/*
 * Keeps the suspended state of RecordingsViewModel.collectRecordings: an AtomicInteger count, two
 * recording lists and an iterator. Resuming stores the result and sets the sign bit of
 * suspendFlags. It then re-enters collectRecordings, always with false as the first argument.
 */
package app.recording;

import r5.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class RecordingsRetryContinuation extends ContinuationImpl {
    public int suspendFlags;
    public AtomicInteger pendingCount;
    public List recordings;
    public List pendingRecordings;
    public Iterator iterator;
    public Object result;
    public final RecordingsViewModel owner;

    public RecordingsRetryContinuation(RecordingsViewModel owner, ContinuationImpl recordingsViewModel) {
        super(recordingsViewModel);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.collectRecordings(false, this);
    }
}
