package app.history.ui;

import android.content.Context;

import com.google.android.gms.internal.measurement.j1_2;

/**
 * Event sent from the history delete confirmation. Equality and hash follow the carried Context. A
 * null context makes hashCode throw.
 */
public final class ConfirmDeleteReportsClick extends j1_2 {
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
            return z5.h.a(this.context, that.context);
        }
    }

    public final int hashCode() {
        return this.context.hashCode();
    }

    public final String toString() {
        return "OnConfirmDeleteReportsClicked(context=" + this.context + ")";
    }
}
