/*
 * Action carrying an Intent: two actions are equal when their intents are equal by
 * Intrinsics.areEqual, and hashCode and toString follow the intent.
 */
package app.recording;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class StartSendRecordingsIntent extends RecordingsAction {
    public final Intent intent;

    public StartSendRecordingsIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartSendRecordingsIntent)) {
            return false;
        }
        StartSendRecordingsIntent startSendRecordingsIntent = (StartSendRecordingsIntent) obj;
        if (!Intrinsics.areEqual(this.intent, startSendRecordingsIntent.intent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null intent, while equals also treats two null intents as equal.
        return this.intent.hashCode();
    }

    @Override
    public final String toString() {
        return "StartSendRecordingsIntent(intent=" + this.intent + ")";
    }
}
