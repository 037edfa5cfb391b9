/*
 * Event carrying a Context, sent by the history fragment's dialog click listener; the reports view
 * model reacts by launching a coroutine.
 */
package app.history.ui;

import android.content.Context;

import history.HistoryEvent;

public final class ConfirmDeleteReportsClick extends HistoryEvent {
    public final Context context;

    public ConfirmDeleteReportsClick(Context context) {
        this.context = context;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfirmDeleteReportsClick)) {
            return false;
        } else {
            ConfirmDeleteReportsClick that = (ConfirmDeleteReportsClick) other;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.context, that.context);
        }
    }

    public final int hashCode() {
        // Throws NullPointerException when context is null, even though equals treats two null
        // contexts as equal.
        return this.context.hashCode();
    }

    public final String toString() {
        return "OnConfirmDeleteReportsClicked(context=" + this.context + ")";
    }
}
