/*
 * Value type wrapping one Intent, carried by FaqViewModel's actionChannel and actions stream. Its
 * equality, hash and text form all come from that Intent.
 */
package app.actions;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class StartFeedbackIntent {
    public final Intent intent;

    public StartFeedbackIntent(Intent intent) {
        // Null is rejected here, so equals, hashCode and toString can use intent without their own
        // checks.
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.intent = intent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartFeedbackIntent)) {
            return false;
        }
        StartFeedbackIntent startFeedbackIntent = (StartFeedbackIntent) obj;
        return Intrinsics.areEqual(this.intent, startFeedbackIntent.intent);
    }

    @Override
    public final int hashCode() {
        // Delegates to the wrapped Intent, so it agrees with equals, which also compares the
        // intents.
        return this.intent.hashCode();
    }

    @Override
    public final String toString() {
        return "StartFeedbackIntent(intent=" + this.intent + ")";
    }
}
