/*
 * Holds one notes string as a value whose equality, hash and text form depend only on that string.
 */
package app.report.notes;

import kotlin.jvm.internal.Intrinsics;

public final class OnNotesUnfocused {
    public final String notes;

    public OnNotesUnfocused(String notes) {
        // A null string is rejected here, which lets hashCode call notes.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnNotesUnfocused)) {
            return false;
        }
        OnNotesUnfocused that = (OnNotesUnfocused) obj;
        return !Intrinsics.areEqual(this.notes, that.notes) ? false : true;
    }

    public final int hashCode() {
        return this.notes.hashCode();
    }

    public final String toString() {
        return "OnNotesUnfocused(notes=" + this.notes + ")";
    }
}
