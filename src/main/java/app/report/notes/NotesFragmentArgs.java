/*
 * Holds the report id passed to the notes screen through navigation and rebuilds it from an
 * argument bundle. Equality, hashing and the text form all go by that id alone.
 */
package app.report.notes;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class NotesFragmentArgs implements NavArgs {
    public final long reportId;

    public NotesFragmentArgs(long reportId) {
        this.reportId = reportId;
    }

    public static final NotesFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the bundle unparcels with this class's
        // loader.
        bundle.setClassLoader(NotesFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("reportId")) {
            // There is no default, so a bundle without the key fails here instead of yielding 0.
            throw new IllegalArgumentException("Required argument \"reportId\" is missing and does not have an android:defaultValue");
        }
        return new NotesFragmentArgs(bundle.getLong("reportId"));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotesFragmentArgs)) {
            return false;
        }
        return this.reportId == ((NotesFragmentArgs) obj).reportId;
    }

    public final int hashCode() {
        long j = this.reportId;
        // Folds the 64-bit id into an int by XOR of its high and low halves; for example,
        // 0x100000002 gives 1 ^ 2 = 3.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return "NotesFragmentArgs(reportId=" + this.reportId + ")";
    }
}
