/*
 * Saved state for RecordingsViewModel.trimRecordings, holding a recording and its start and end
 * times. On resume it stores the result and sets the sign bit of suspendFlags. It then calls
 * trimRecordings with a null recording, zero times and itself as the continuation.
 */
package app.recording;

import app.sleep.relation.RecordingWithReport;

import r5.ContinuationImpl;

public final class SendRecordingsContinuation extends ContinuationImpl {
    public int suspendFlags;
    public RecordingWithReport recording;
    public long startTime;
    public long endTime;
    public Object result;
    public final RecordingsViewModel owner;

    public SendRecordingsContinuation(RecordingsViewModel owner, ContinuationImpl recordingsViewModel) {
        super(recordingsViewModel);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return RecordingsViewModel.trimRecordings(this.owner, null, 0L, 0L, this);
    }
}
