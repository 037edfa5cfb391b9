/*
 * Resume state for RecordingController.buildShareIntent. The fields carry the label, intermediate
 * values and an Intent between suspensions; p records the resumed result, flags label and calls
 * that method again with this object.
 */
package app.media;

import android.content.Intent;

import app.dao.RecordingController;

public final class SyncContinuation extends r5.c_2 {
    public RecordingController dataSource;

    public final RecordingController owner;
    public int label;
    public Object savedState;
    public Object value;
    public Object result;
    public Intent intent;

    public SyncContinuation(RecordingController recordingController, r5.c_2 continuation) {
        super(continuation);
        this.owner = recordingController;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildShareIntent(this);
    }
}
