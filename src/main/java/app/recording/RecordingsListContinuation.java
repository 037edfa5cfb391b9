/*
 * Holds the locals that RecordingsViewModel.shareVideo saves when it suspends: a start time, the
 * recordings list, its iterator and two names. On resume, invokeSuspend stores the result and sets
 * the sign bit of suspendFlags. It then calls shareVideo again, passing this object.
 */
package app.recording;

import r5.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class RecordingsListContinuation extends ContinuationImpl {
    public long startTime;
    public Object result;
    public int suspendFlags;
    public RecordingsViewModel state;
    public List recordings;
    public Iterator iterator;
    public String firstName;
    public String secondName;
    public final RecordingsViewModel owner;

    public RecordingsListContinuation(RecordingsViewModel owner, ContinuationImpl recordingsViewModel) {
        super(recordingsViewModel);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return RecordingsViewModel.shareVideo(this.owner, this);
    }
}
