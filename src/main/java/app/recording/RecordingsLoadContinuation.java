/*
 * Saved state for RecordingsViewModel.shareAudio; on resume it records the result, sets the sign
 * bit of suspendFlags and re-enters shareAudio with itself as the continuation.
 */
package app.recording;

import r5.ContinuationImpl;

public final class RecordingsLoadContinuation extends ContinuationImpl {
    public RecordingsViewModel state;
    public Object result;
    public int suspendFlags;
    public final RecordingsViewModel owner;

    public RecordingsLoadContinuation(RecordingsViewModel owner, ContinuationImpl recordingsViewModel) {
        super(recordingsViewModel);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return RecordingsViewModel.shareAudio(this.owner, this);
    }
}
