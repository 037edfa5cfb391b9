/*
 * Navigation event carrying a ready-made Intent, which ReportEffectHandler starts as an activity.
 * Equality, hashing and the text form all come from that intent.
 */
package app.ui.event;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class StartSendRecordingsZipIntent extends NavigationEvent {

    public final Intent intent;

    public StartSendRecordingsZipIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartSendRecordingsZipIntent)) {
            return false;
        }
        StartSendRecordingsZipIntent other = (StartSendRecordingsZipIntent) o;
        if (!Intrinsics.areEqual(intent, other.intent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws if intent is null, even though equals accepts two events whose intents are both
        // null.
        return intent.hashCode();
    }

    @Override
    public final String toString() {
        return "StartSendRecordingsZipIntent(intent=" + intent + ")";
    }
}
