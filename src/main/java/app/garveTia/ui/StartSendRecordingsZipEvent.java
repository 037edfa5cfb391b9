/*
 * A navigation event wrapping the Intent to start for sending recordings, with equality and hash
 * taken from that Intent.
 */
package app.garveTia.ui;

import android.content.Intent;

public final class StartSendRecordingsZipEvent extends NavigationEvent {
    public final Intent intent;

    public StartSendRecordingsZipEvent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof StartSendRecordingsZipEvent) && kotlin.jvm.internal.Intrinsics.areEqual(this.intent, ((StartSendRecordingsZipEvent) obj).intent));
    }

    @Override
    public final int hashCode() {
        // The intent must be non-null, or hashCode throws.
        return this.intent.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads StartSendRecordingsZipIntent, which differs from the class name.
        StringBuilder stringBuilder = new StringBuilder("StartSendRecordingsZipIntent(intent=");
        stringBuilder.append(this.intent);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
